/*
 * Converts between a BR institution and its numeric key for JSF components that name the converter
 * "brInstitutionConverter". Lookups read a map of active institutions held by the
 * application-scoped "applicationBean", so no data call is made per conversion.
 */
package gov.va.med.br.web.converters;

import gov.va.med.br.dto.BRInstitutionDTO;
import gov.va.med.br.web.managedbeans.ApplicationManagedBean;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@FacesConverter("brInstitutionConverter")
public class BRInstitutionConverter extends BaseConverter 
{
	private static final Logger log = LogManager.getLogger(BRInstitutionConverter.class);

	/**
	 * Parses the submitted string as a long key and returns the matching active institution, or
	 * null when the map has no entry for that key; null or empty input also yields null.
	 */
	@Override
	public Object getAsObject(final FacesContext context, final UIComponent component, final String value) 
	{
		if (value != null && !value.isEmpty()) 
		{
			BRInstitutionDTO obj = null;
			
			// Get all BR Institution objects from application bean
			ApplicationManagedBean appBean = (ApplicationManagedBean) getExternalContext().getApplicationMap().get("applicationBean");
			
			obj = appBean.getActiveBRInstitutionsMap().get(Long.parseLong(value));
			log.debug("Results from getByKey {}", obj == null ? null : obj.getDisplayText());	
		
			return obj;
			
		}
		else 
		{
			return null;
		}			
	}

	@Override
	public String getAsString(final FacesContext context, final UIComponent component, final Object value) 
	{
		if (value == null) 
		{
			return "";
		}
		
		if (value instanceof BRInstitutionDTO) 
		{
			// The key written here, for example 17 as "17", is what getAsObject parses back on
			// submit to find the same map entry.
			return Long.toString(((BRInstitutionDTO) value).getKey());
		} 
		else 
		{
		    throw new ConverterException(new FacesMessage(value + " is not a valid BRInstitution"));
		}
	}
}
