/*
 * Converts service-area codes to and from their long key for components using
 * "serviceAreaConverter". Each submit fetches the single service area through CodeManager for the
 * session user, and a DAO failure is logged and reported as a ConverterException.
 */
package gov.va.med.br.web.converters;

import gov.va.med.br.dto.CodeDTO;
import gov.va.med.br.exception.CodeDAOException;
import gov.va.med.br.manager.CodeManager;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@FacesConverter(value = "serviceAreaConverter")
public class ServiceAreaConverter extends BaseConverter 
{
	private static final Logger log = LogManager.getLogger(ServiceAreaConverter.class);

	@Override
	public Object getAsObject(final FacesContext context, final UIComponent component, final String value) 
	{
		// Null or empty input returns null with no lookup.
		if (value != null && !value.isEmpty())
		{
			CodeDTO obj = null;
			try
			{
				// The key is parsed as a long before the lookup, so non-numeric input fails with
				// the invalid service-area key message and never reaches CodeManager.
				obj = CodeManager.getServiceArea(Long.parseLong(value), getCurrentUser());
				log.debug("obj: " + obj.toString());
			}
			catch (NumberFormatException e) 
			{
				throw new ConverterException(new FacesMessage(value + " is not a valid service area key"), e);
			}
			catch (CodeDAOException e) 
			{
				// Log the exception and fail the conversion.
				log.error(e);
				throw new ConverterException(new FacesMessage("Unable to look up service area " + value), e);
			}			
			// A logged CodeDAOException fails the conversion above.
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
		
		if (value instanceof CodeDTO) 
		{
			// The long key, for example 7 as "7", is the form getAsObject parses back.
			return String.valueOf(((CodeDTO) value).getKey());
		} 
		else 
		{
			throw new ConverterException(new FacesMessage(value + " is not a valid Code"));
		}
	}
}
