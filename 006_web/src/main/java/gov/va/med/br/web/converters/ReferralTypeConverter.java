/*
 * Converts referral types to and from the string form of their referral type key, and is
 * registered for every ReferralTypeDTO-typed value. The full referral type list is loaded for the
 * session user on each submit and searched in order; connection and retrieval failures are logged
 * and rethrown as ConverterException.
 */
package gov.va.med.br.web.converters;

import gov.va.med.br.dao.DAORetrievalException;
import gov.va.med.br.dto.ReferralTypeDTO;
import gov.va.med.br.exception.DAOConnectionException;
import gov.va.med.br.manager.ReferralManager;

import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@FacesConverter(forClass = ReferralTypeDTO.class)
public class ReferralTypeConverter extends BaseConverter 
{	
	private static final Logger log = LogManager.getLogger(ReferralTypeConverter.class);

	@Override
	public Object getAsObject(final FacesContext context, final UIComponent component, final String value) 
	{
		if (value != null && !value.isEmpty()) 
		{
			ReferralTypeDTO obj = null;
			
			try
			{
				// Find the referral type by scanning the list of all referral types.
				List<ReferralTypeDTO> list = ReferralManager.getAllReferralTypes(getCurrentUser());
				// With an empty list the parse below never runs, so even non-numeric input returns
				// null.
				for(ReferralTypeDTO dto : list)
				{
					// The match uses getReferralTypeKey, so getAsString must render that same key
					// for a value to round-trip.
					if (dto.getReferralTypeKey() == Long.parseLong(value))
					{
						obj = dto;
						break;
					}
				}
				if (obj != null)
					log.debug("obj: " + obj.toString());				
			}
			catch (NumberFormatException e) 
			{
				throw new ConverterException(new FacesMessage(value + " is not a valid referral type key"), e);
			}
			catch (DAORetrievalException |  DAOConnectionException e) 
			{
				// Log the exception and report the conversion as failed.
				log.error(e);
				throw new ConverterException(new FacesMessage("Referral types could not be loaded"), e);
			}
			// Connection and retrieval failures raise a ConverterException; only no match returns null.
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
		
		if (value instanceof ReferralTypeDTO) 
		{
			// For example, key 4 renders as "4", which the loop in getAsObject parses back and
			// matches against getReferralTypeKey.
			return String.valueOf(((ReferralTypeDTO) value).getReferralTypeKey());
		} 
		else 
		{
			throw new ConverterException(new FacesMessage(value + " is not a valid referral type"));
		}
	}

}
