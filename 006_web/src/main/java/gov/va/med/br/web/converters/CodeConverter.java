/*
 * Turns a submitted code key into a CodeDTO and back, and is registered for every CodeDTO-typed
 * value. The component's id picks which code list is loaded through CodeManager or
 * ReferralManager, the list is scanned for a matching key, and lookup failures are logged and
 * raised as ConverterException with a page message.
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

@FacesConverter(forClass=CodeDTO.class)
public class CodeConverter extends BaseConverter 
{
	private static final Logger log = LogManager.getLogger(CodeConverter.class);

	@Override
	public Object getAsObject(final FacesContext context, final UIComponent component, final String value) 
	{
		// Null or empty input converts to null, which mirrors getAsString rendering null as an
		// empty string.
		if (value != null && !value.isEmpty()) 
		{
			List<CodeDTO> codeDTOList = new ArrayList<CodeDTO>();	// Array list of code DTO objects for objects to be propagated to.
			CodeDTO obj = null;
			try
			{
				// The four checks test distinct ids, so at most one list is loaded; any other
				// component id leaves the list empty.
				if(component.getId().equals("initiatingArea"))
				{
					// Service areas are fetched with a new UserDTO rather than the session user.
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
			
			
				// The value is parsed only inside the loop, so with an empty list a non-numeric
				// value returns null instead of failing; with a non-empty list, "abc" throws
				// NumberFormatException and becomes a conversion error.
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
				// Lookup failures are logged and reported as a conversion error.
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
			// Null here means no code in the chosen list has the key, for example key 9 when the
			// list holds only keys 3 and 5.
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
			// This key string is the value getAsObject later receives and compares against each
			// code's key.
			return ((CodeDTO) value).getKeyString();
		} 
		else 
		{
			throw new ConverterException(new FacesMessage(value + " is not a valid Code"));
		}
	}
}
