/*
 * Converts referral status codes to and from their key string for every
 * ReferralStatusCodeDTO-typed value. Each submit loads the full status code list through
 * ReferralManager for the session user and scans it for the key; retrieval failures are logged and
 * become a ConverterException.
 */
package gov.va.med.br.web.converters;

import gov.va.med.br.dao.DAORetrievalException;
import gov.va.med.br.dto.ReferralStatusCodeDTO;
import gov.va.med.br.manager.ReferralManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@FacesConverter(forClass = ReferralStatusCodeDTO.class)
public class ReferralStatusCodeConverter extends BaseConverter 
{
	private static final Logger log = LogManager.getLogger(ReferralStatusCodeConverter.class);

	@Override
	public Object getAsObject(final FacesContext context, final UIComponent component, final String value) 
	{
		// Null or empty input skips the lookup and converts to null.
		if (value != null && !value.isEmpty()) 
		{
			List<ReferralStatusCodeDTO> statusCodeDTOList = new ArrayList<ReferralStatusCodeDTO>();	// Array list of code DTO objects for objects to be propagated to.
			ReferralStatusCodeDTO obj = null;
			try
			{
				// The array from the manager is wrapped as a fixed-size list only for the scan
				// below.
				statusCodeDTOList = Arrays.asList(ReferralManager.getAllStatusCodes(getCurrentUser()));
				
				for(ReferralStatusCodeDTO dto:statusCodeDTOList)
				{
					// Parsing happens per element, so an empty status list returns null even for
					// non-numeric input; otherwise "x" fails on the first element.
					if(Long.parseLong(value) == dto.getKey())
					{
						obj = dto;
						break;
					}
				}				

			}
			catch(NumberFormatException e)
			{
				// This message is raised without the parse exception as its cause.
				throw new ConverterException(new FacesMessage(value + " is not a valid Code"));
			}
			catch(DAORetrievalException e)
			{
				// A retrieval failure is logged and reported as a conversion error.
				log.error(e.getLocalizedMessage());
				throw new ConverterException(new FacesMessage("Unable to look up Code ID " + value), e);
			}			
			// Null means no status code in the loaded list carries the key.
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
		
		if (value instanceof ReferralStatusCodeDTO) 
		{
			// getKeyString produces the string that getAsObject parses and compares against each
			// status code's key.
			return ((ReferralStatusCodeDTO) value).getKeyString();
		} 
		else 
		{
			throw new ConverterException(new FacesMessage(value + " is not a valid Code"));
		}
	}
}
