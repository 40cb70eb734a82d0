/*
 * Converts roles to and from their numeric role code for components using "roleConverter".
 * Conversion looks the role up through RoleManager with the session user, and DAO or audit-trail
 * failures are logged and rethrown as ConverterException with a page message.
 */
package gov.va.med.br.web.converters;

import gov.va.med.br.auditing.AuditTrailException;
import gov.va.med.br.dto.RoleDTO;
import gov.va.med.br.exception.RoleDAOException;
import gov.va.med.br.manager.RoleManager;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@FacesConverter(value = "roleConverter")
public class RoleConverter extends BaseConverter 
{
	private static final Logger log = LogManager.getLogger(RoleConverter.class);

	/**
	 * Null or empty input gives null without a lookup.
	 */
	@Override
	public Object getAsObject(final FacesContext context, final UIComponent component, final String value) 
	{
		if (value != null && !value.isEmpty()) 
		{
			RoleDTO obj = null;
			try {
				// The code is parsed as an int, so a value outside the int range such as
				// "3000000000" fails as a NumberFormatException even though it is numeric.
				obj = RoleManager.getRoleByCode(Integer.parseInt(value), getCurrentUser());

				log.debug("Results from getByRoleCode {} {} {}", obj.getCode(), obj.getDescription(), obj.getActiveYN());
			}
			catch (NumberFormatException e) 
			{
				throw new ConverterException(new FacesMessage(value + " is not a valid Institution ID"), e);
			} 
			catch (RoleDAOException e) 
			{
				log.error(e);
				throw new ConverterException(new FacesMessage("Unable to look up role " + value), e);
			} catch (AuditTrailException e) 
			{
				log.error(e);
				throw new ConverterException(new FacesMessage("Unable to look up role " + value), e);
			}
			// A logged RoleDAOException or AuditTrailException is reported as a ConverterException.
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
		
		if (value instanceof RoleDTO) 
		{
			// The role code rendered here, for example 12 as "12", is the string Integer.parseInt
			// reads back in getAsObject.
			return String.valueOf(((RoleDTO) value).getCode());
		} 
		else 
		{
		    throw new ConverterException(new FacesMessage(value + " is not a valid Role"));
		}
	}
}
