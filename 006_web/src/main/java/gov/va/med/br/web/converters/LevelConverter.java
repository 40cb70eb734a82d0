/*
 * Maps log4j Level objects to their names and back for components using "log4jLevelConverter", so
 * a page can choose a logging level.
 */
package gov.va.med.br.web.converters;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@FacesConverter(value = "log4jLevelConverter")
public class LevelConverter extends BaseConverter 
{
	private static final Logger log = LogManager.getLogger(LevelConverter.class);

	@Override
	public Object getAsObject(final FacesContext context, final UIComponent component, final String value) 
	{
		if (value !=null && !value.isEmpty()) 
		{
			Level obj = null;
			
			try 
			{
				// Level.getLevel looks up an existing level by name and returns null for an
				// unknown one, so an unrecognised name converts to null rather than failing.
				obj = Level.getLevel(value);
			}
			catch(NumberFormatException e)
			{
				log.error(e);
				throw new ConverterException(new FacesMessage(value + " is not a valid log level"), e);
			}
			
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
		
		if (value instanceof org.apache.logging.log4j.Level) 
		{
			// name() yields, for example, "DEBUG", which getLevel resolves back to the same level.
			return ((org.apache.logging.log4j.Level) value).name();
		} 
		else 
		{
		    throw new ConverterException(new FacesMessage(value + " is not a valid log level"));
		}
	}
}
