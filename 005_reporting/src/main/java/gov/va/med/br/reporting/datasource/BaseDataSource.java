package gov.va.med.br.reporting.datasource;

import java.lang.reflect.Method;
import java.util.List;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class BaseDataSource<T> implements JRDataSource {
	
	private static final Logger log = LogManager.getLogger(BaseDataSource.class);
	
	/**
	 * List of data objects
	 */
	private List<T> lst;
	
	/**
	 * Index pointer into the list of data objects
	 */
	private int counter = -1;
	
	/**
	 * This method must be implemented by the subclass to return
	 * the class of the specific type of data object that will
	 * be populating the model 
	 * @return the data object class
	 */
	protected abstract Class<T> getDataClass();
	
	
	/** 
	 * Main constructor.  Sets the data object list that
	 * will populate the report.
	 * @param lst the data objects for the report
	 */
	public BaseDataSource(List<T> lst) {
		this.lst = lst;
	}
	
	/**
	 * This method is called by the report engine
	 * to move the pointer forward on the data object list.
	 * @return boolean - true if there is still a data list member
	 * available, false if there are no more data list members. 
	 */
	@Override
	public boolean next() throws JRException {
		// The counter starts at -1, so a list of three returns true at 0, 1 and 2, then false. An
		// empty list returns false on the first call.
		if (counter < lst.size() - 1) {
			counter++;
			return true;
		} else {
			return false;
		}
	}

	/**
	 * This method is called by the report engine
	 * to fetch the value of an element in the data object for
	 * the specific field in the report.
	 * 
	 * It uses reflection against the specific type of data object
	 * specified by the subclass to construct a getter method name
	 * which it invokes to fetch the data object value.
	 */
	@Override
	public Object getFieldValue(JRField jrField) throws JRException {
		Method method = null;
		try {
			// A field named "lastName" maps to getLastName(). Only public no-argument get-prefixed
			// methods match, so boolean is-getters are not found.
			method = getDataClass().getMethod("get" + jrField.getName().substring(0, 1).toUpperCase()
					+ jrField.getName().substring(1));
		} catch (Exception e) {
			log.error(e);
			throw new JRException(e);
		}

		try {
			// Before the first next() the counter is -1, so this get fails and surfaces as
			// JRException.
			return method.invoke(lst.get(counter));
		} catch (Exception e) {
			log.error(e);
			throw new JRException(e);
		}
	}
}
