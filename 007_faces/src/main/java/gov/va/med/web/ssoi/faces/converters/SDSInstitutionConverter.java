/*
 * Converts an SdsInstitutionTO to and from its key string for JSF components: getAsString emits
 * getKeyString, and getAsObject resolves that key back through InstitutionDAO, so a selected
 * institution can round-trip through a form submission.
 */
package gov.va.med.web.ssoi.faces.converters;

import gov.va.med.web.ssoi.core.dao.InstitutionDAO;
import gov.va.med.web.ssoi.core.model.SdsInstitutionTO;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * {@code SDSInstitutionConverter} converts between an {@code SdsInstitutionTO} and its key string.
 * 
 */
@FacesConverter(forClass = SdsInstitutionTO.class)
public class SDSInstitutionConverter implements Converter {
	private static final Logger log = LogManager.getLogger(SDSInstitutionConverter.class);

	@Override
	public Object getAsObject(FacesContext context, UIComponent component, String value) {
		if ((value != null) && (!value.isEmpty())) {
			SdsInstitutionTO obj = null;
			// Both catches wrap the cause, so the original failure remains attached to the
			// ConverterException.
			try {
				obj = InstitutionDAO.getInstitutionByKey(value);
				// If the lookup returns null, this call throws and the general catch below reports
				// the institution as not found.
				log.debug("Results from getByKey {} {} {}", obj.getName(), obj.getId(), obj.getStationNumber());
			} catch (NumberFormatException e) {
				throw new ConverterException(new FacesMessage(value + " is not a valid Institution ID"), e);
			} catch (Exception e) {
				log.error(e);
				throw new ConverterException(new FacesMessage("Institution " + value + " could not be found"), e);
			}
			// An unknown key gives a transfer object without an institution.
			if (obj == null || "".equals(obj.getKeyString())) {
				throw new ConverterException(new FacesMessage("Institution " + value + " could not be found"));
			}
			return obj;
		} else {
			// A null or empty submission means nothing was selected, so it converts to null
			// instead of failing.
			return null;
		}
	}

	@Override
	public String getAsString(FacesContext context, UIComponent component, Object value) {
		if (value == null) {
			// Mirrors getAsObject: null becomes the empty string, which converts back to null.
			return "";
		}

		if (value instanceof SdsInstitutionTO) {
			return ((SdsInstitutionTO) value).getKeyString();
		} else {
			throw new ConverterException(new FacesMessage(value + " is not a valid SDS Institution"));
		}
	}
}
