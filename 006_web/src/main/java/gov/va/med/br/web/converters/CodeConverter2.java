/*
 * Converts code keys to CodeDTO objects and back for components that reference "codeConverter2" by
 * id. The component id selects one of four code lists from CodeManager or ReferralManager, which
 * is then searched for the submitted key; data and audit failures are logged and surfaced as
 * ConverterException carrying a page message.
 */
package gov.va.med.br.web.converters;

import gov.va.med.br.auditing.AuditTrailException;
import gov.va.med.br.dao.DAORetrievalException;
import gov.va.med.br.dto.CodeDTO;
import gov.va.med.br.dto.UserDTO;
import gov.va.med.br.dto.ValidCodesDTO;
import gov.va.med.br.exception.CodeDAOException;
import gov.va.med.br.manager.CodeManager;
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

@FacesConverter("codeConverter2")
public class CodeConverter2 extends BaseConverter 
{
	private static final Logger log = LogManager.getLogger(CodeConverter2.class);

	@Override
	public Object getAsObject(final FacesContext context, final UIComponent component, final String value) 
	{
		// No lookup happens for null or empty input; the result is null, matching the empty string
		// getAsString gives for null.
		if (value != null && !value.isEmpty()) 
		{
			List<CodeDTO> codeDTOList = new ArrayList<CodeDTO>();	// Array list of code DTO objects for objects to be propagated to.
			CodeDTO obj = null;
			try
			{
				// Each id maps to its own list source, and because the ids differ only one branch
				// can run; an unmatched id leaves the empty starting list in place.
				if(component.getId().equals("initiatingArea"))
				{
					// This branch passes a freshly built UserDTO, while the other branches pass
					// the session user.
					codeDTOList = Arrays.asList(CodeManager.getAllServiceAreas(new UserDTO()));					
				}
			
				if(component.getId().equals("specialCircumstance"))
				{
					ValidCodesDTO codesDTO = CodeManager.getValidCodesByType("referral_special_consideration", getCurrentUser());
					codeDTOList = Arrays.asList(codesDTO.getAllCodesOfType("referral_special_consideration", true));
				}
				
				if(component.getId().equals("agencyType"))
				{
					codeDTOList = Arrays.asList(CodeManager.getAllAgencyTypes(getCurrentUser()));
				}
				
				if(component.getId().equals("statusReason"))
				{
					codeDTOList = Arrays.asList(ReferralManager.getAllStatusChangeReasonsList(getCurrentUser()));
				}
			
			
				// Parsing inside the loop means the string is never parsed when the list is empty,
				// so bad input then yields null; otherwise the first comparison throws
				// NumberFormatException for input like "x".
				for(CodeDTO dto:codeDTOList)
				{
					if(Long.parseLong(value) == dto.getKey())
					{
						obj = dto;
						break;
					}
				}				
				
				if (obj != null)
				{
					log.debug("Results from getAsObject {} {} {}", obj.getCode(), obj.getKey(), obj.getDescription());						
				}
				

			}
			catch (NumberFormatException e) 
			{
				throw new ConverterException(new FacesMessage(value + " is not a valid Code ID"), e);
			} 
			catch (AuditTrailException e) 
			{
				// Failures are logged and reported as a conversion error.
				log.error(e);
				throw new ConverterException(new FacesMessage("Unable to look up Code ID " + value), e);
			} 
			catch (CodeDAOException e) 
			{
				log.error(e);
				throw new ConverterException(new FacesMessage("Unable to look up Code ID " + value), e);
			}
			catch(DAORetrievalException e)
			{
				log.error(e.getLocalizedMessage());
				throw new ConverterException(new FacesMessage("Unable to look up Code ID " + value), e);
			}			
			// Returns null when the key is numeric but matches no code in the selected list.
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
			// getKeyString gives the form that getAsObject parses back, so a key of 42 round-trips
			// as "42".
			return ((CodeDTO) value).getKeyString();
		} 
		else 
		{
			throw new ConverterException(new FacesMessage(value + " is not a valid Code"));
		}
	}
}
