/*
 * Pairs a value with a display label for one dropdown entry and offers two comparators for sorting
 * entries by value or by label.
 */
package gov.va.med.br.bo;

import java.io.Serializable;
import java.util.Comparator;

/*
 * Value/label pair for binding to a dropdown box.
 */
public class HtmlOption implements Serializable {

	private static final long serialVersionUID = -517080074881645971L;
	private String itemLabel;
	private String itemValue;

	public HtmlOption(){}

	/**
	 * Takes the value first and the label second, the reverse of the field order above.
	 */
	public HtmlOption(String itemValue, String itemLabel){
		this.itemLabel = itemLabel;
		this.itemValue = itemValue;
	}

	public String getItemLabel() {
		return itemLabel;
	}
	public void setItemLabel(String itemLabel) {
		this.itemLabel = itemLabel;
	}
	public String getItemValue() {
		return itemValue;
	}
	public void setItemValue(String itemValue) {
		this.itemValue = itemValue;
	}

	/**
	 * Uses plain String.compareTo ordering, which is case-sensitive and goes character by
	 * character, so value "10" sorts before "9". Both values must be non-null.
	 */
	public static final Comparator<HtmlOption> ItemValueComparator = new Comparator<HtmlOption>() {  
		@Override
		public int compare(HtmlOption e1, HtmlOption e2) {  
			return e1.getItemValue().compareTo(e2.getItemValue());  
		}  
	};  

	public static final Comparator<HtmlOption> ItemLabelComparator = new Comparator<HtmlOption>() {  
		@Override
		public int compare(HtmlOption e1, HtmlOption e2) {  
			return e1.getItemLabel().compareTo(e2.getItemLabel());  
		}  
	};  

}
