package gov.va.med.br.bo;

import gov.va.med.br.util.Util;

public class KeyValuePairBO implements BO, Comparable {
	private long key = 0;  // id field to map back to original source (view or database, or file, or other system)
	private String value = "";  // value of item
	
	public KeyValuePairBO() {
		
	}
	
	public KeyValuePairBO(long key) {
		this.key = key;
	}
	
	public KeyValuePairBO(long key, String value) {
		this.key = key;
		this.value = value;
	}
	
	public long getKey() {
		return key;
	}
	
	public void setKey(long key) {
		this.key = key;
	}
	
	public String getValue() {
		return Util.nullToEmpty(value);
	}
	
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Ordering uses only the value, so two pairs with different keys but equal values compare as
	 * 0. Passing any type other than KeyValuePairBO throws ClassCastException.
	 */
	@Override
	public int compareTo(Object obj) {
		KeyValuePairBO otherKeyValuePairBO = (KeyValuePairBO) obj;
		String otherValue = otherKeyValuePairBO.getValue();
		return getValue().compareTo(otherValue);
	}

	@Override
	public void clear() {
    	key = 0;
    	value = "";
	}
	
	
}
