package gov.va.med.br.web.converters;

import gov.va.med.br.auditing.AuditTrailException;
import gov.va.med.br.dto.CodeDTO;
import gov.va.med.br.exception.RoleDAOException;
import gov.va.med.br.manager.RoleManager;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Named rather than forClass. CodeConverter is the CodeDTO class converter, so pages must pick
 * this one by id.
 */
@FacesConverter(value = "menuItemConverter")
public class MenuItemConverter extends BaseConverter 
{
	private static final Logger log = LogManager.getLogger(MenuItemConverter.class);

	/**
	 * @param context
	 * @param component
	 * @param value
	 * @throws ConverterException if the menu item key is not valid
	 * @return a CodeDTO with the matching menu item key.
	 */
	@Override
	public Object getAsObject(final FacesContext context, final UIComponent component, final String value) 
	{
		if (value != null && !value.isEmpty())
		{
			CodeDTO obj = null;
			try
			{
				// The key is parsed as a long before the lookup, so non-numeric or out-of-range
				// text such as "9223372036854775808" raises the ConverterException below.
				obj = RoleManager.getMenuItem(Long.parseLong(value), getCurrentUser());
				log.debug("obj: " + obj.toString());
			}
			catch (NumberFormatException e) 
			{
				throw new ConverterException(new FacesMessage(value + " is not a valid menu item key"), e);
			}
			catch (RoleDAOException e) 
			{
				// Log the exception and report it to the page.
				log.error(e);
				throw new ConverterException(new FacesMessage("Unable to look up menu item " + value), e);
			} catch (AuditTrailException e) {
				log.error(e);
				throw new ConverterException(new FacesMessage("Unable to look up menu item " + value), e);
			}
			// The menu item found for the key.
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
			// Writes the decimal key, the form parsed back above.
			return String.valueOf(((CodeDTO) value).getKey());
		} 
		else 
		{
			throw new ConverterException(new FacesMessage(value + " is not a valid Code"));
		}
	}
}
