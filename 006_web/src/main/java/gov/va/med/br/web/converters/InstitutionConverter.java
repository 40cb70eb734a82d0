/*
 * Converts institutions to and from their key string for every InstitutionDTO-typed component.
 * Each conversion fetches the institution through InstitutionManager with the session user, and
 * data or audit failures are logged then rethrown as ConverterException carrying a page message.
 */
package gov.va.med.br.web.converters;

import gov.va.med.br.auditing.AuditTrailException;
import gov.va.med.br.dto.InstitutionDTO;
import gov.va.med.br.exception.InstitutionDAOException;
import gov.va.med.br.manager.InstitutionManager;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@FacesConverter(forClass = InstitutionDTO.class)
public class InstitutionConverter extends BaseConverter 
{
	private static final Logger log = LogManager.getLogger(InstitutionConverter.class);

	/**
	 * Null or empty input maps to null, matching the empty string getAsString produces for null.
	 */
	@Override
	public Object getAsObject(final FacesContext context, final UIComponent component, final String value) 
	{
		if (value != null && !value.isEmpty()) 
		{
			InstitutionDTO obj = null;
			try {
				// The raw string is passed to the manager unparsed; a NumberFormatException raised
				// during the lookup is reported as an invalid institution id.
				obj = InstitutionManager.getInstitutionByKey(getCurrentUser(), value);
				log.debug("Results from getByKey {} {} {}", obj.getName(), obj.getId(), obj.getStationNumber());			}
			catch (NumberFormatException e) 
			{
				throw new ConverterException(new FacesMessage(value + " is not a valid Institution ID"), e);
			} 
			catch (InstitutionDAOException e) 
			{
				log.error(e);
				throw new ConverterException(new FacesMessage("Institution " + value + " could not be loaded"), e);
			} 
			catch (AuditTrailException e) 
			{
				log.error(e);
				throw new ConverterException(new FacesMessage("Institution " + value + " could not be loaded"), e);
			}
			// A logged InstitutionDAOException or AuditTrailException is reported as a
			// ConverterException.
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
		
		if (value instanceof InstitutionDTO) 
		{
			// getKeyString supplies the same form that getAsObject later hands back to
			// getInstitutionByKey.
			return ((InstitutionDTO) value).getKeyString();
		} 
		else 
		{
			throw new ConverterException(new FacesMessage(value + " is not a valid Institution"));
		}
	}
}
