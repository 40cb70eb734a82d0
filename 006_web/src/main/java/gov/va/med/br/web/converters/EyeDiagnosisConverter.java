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

/**
 * Registered by name; pages must reference "eyeDiagnosisConverter".
 */
@FacesConverter("eyeDiagnosisConverter")
public class EyeDiagnosisConverter extends BaseConverter 
{
	private static final Logger log = LogManager.getLogger(EyeDiagnosisConverter.class);

	/**
	 * @param context
	 * @param component
	 * @param value
	 * @throws ConverterException if the diagnosis key is not valid
	 * @return the valid CodeDTO with the matching id.
	 */
	@Override
	public Object getAsObject(final FacesContext context, final UIComponent component, final String value) 
	{
		if (value != null && !value.isEmpty())
		{
			CodeDTO obj = null;
			try
			{
				// The raw string is passed to the lookup unparsed. A NumberFormatException thrown
				// there becomes the ConverterException below.
				obj = CodeManager.getValidCodeById(value, getCurrentUser());
				log.debug("obj: " + obj.toString());
			}
			catch (NumberFormatException e) 
			{
				throw new ConverterException(new FacesMessage(value + " is not a valid eye diagnosis CodeDTO key"), e);
			}
			catch (CodeDAOException e) 
			{
				// Log the exception and fail the conversion.
				log.error(e);
				throw new ConverterException(new FacesMessage("Unable to look up eye diagnosis CodeDTO key " + value), e);
			}			
			// A logged CodeDAOException fails the conversion above, so the bound value is not
			// cleared by a failed lookup.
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
			// Writes the key as decimal text, the form getValidCodeById receives back.
			return String.valueOf(((CodeDTO) value).getKey());
		} 
		else 
		{
			throw new ConverterException(new FacesMessage(value + " is not a valid Code"));
		}
	}
}
