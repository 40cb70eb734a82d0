package gov.va.med.br.dto;

import gov.va.med.br.util.Util;

import java.io.Serializable;

/**
 *
 *  This class contains all the fields retrieved from the Code table for a
 *  given entry.  Methods are provided to retrieve these values and
 *  provide a consistent way to manage collections of codes.
 *
 */
public class CodeDTO extends BaseDTO implements Comparable, Serializable {

	// Instance variables

	/** code key value */
	private long key = 0;
	/** code type */
	private String type = "";
	/** code value, used in many places to identify a code */
	private String code = "";
	/** code description */
	private String description = "";
	/** code display order */
	private int order = 0;

	/**
	 *  Constructor
	 */
	public CodeDTO() {
		// no-op
	}

	/**
	 *  Constructor
	 *
	 *  @param key code key
	 */
	public CodeDTO(long key) {
		// type, code and description keep their "" defaults unless a constructor or setter
		// replaces them.
		this.key = key;
	}

	/**
	 *  Constructor
	 *
	 *  @param key code key
	 *  @param code code value, used in many places to identify a code
	 *  @param description code description
	 */
	public CodeDTO(long key, String code, String description) {
		this.key = key;
		this.code = code;
		this.description = description;
	}

	/**
	 *  Constructor
	 *
	 *  @param key code key
	 *  @param code code value, used in many places to identify a code
	 *  @param description code description
	 *  @param order code display order
	 */
	public CodeDTO(long key, String code, String description, int order) {
		this.key = key;
		this.code = code;
		this.description = description;
		this.order = order;
	}

	/**
	 *  Constructor
	 *
	 *  @param key code key
	 *  @param type code type
	 *  @param code code value, used in many places to identify a code
	 *  @param description code description
	 */
	public CodeDTO(long key, String type, String code, String description) {
		this.key = key;
		this.type = type;
		this.code = code;
		this.description = description;
	}

	/**
	 *  Constructor
	 *
	 *  @param key code key
	 *  @param type code type
	 *  @param code code value, used in many places to identify a code
	 *  @param description code description
	 *  @param order code display order
	 */
	public CodeDTO(long key, String type, String code, String description, int order) {
		this.key = key;
		this.type = type;
		this.code = code;
		this.description = description;
		this.order = order;
	}

	/**
	 * Get the key.
	 *
	 * @return Returns the key.
	 */
	public long getKey() {
		return key;
	}

	/**
	 * Set the key.
	 *
	 * @param key The key to set.
	 */
	public void setKey(long key) {
		this.key = key;
	}

	/**
	 * Get the code key in string format.
	 *
	 * @return the code key value as a string
	 */
	public String getKeyString() {
		return (String.valueOf(key));
	}

	/**
	 * Get the type.
	 *
	 * @return Returns the type.
	 */
	public String getType() {
		// The setters accept null, so the getters turn it into "". The raw fields can still hold
		// null.
		return (Util.nullToEmpty(type));
	}

	/**
	 * Set the type.
	 *
	 * @param type The type to set.
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Get the code value.  Used in many places to identify a code.
	 *
	 * @return the code
	 */
	public String getCode() {
		return (Util.nullToEmpty(code));
	}

	/**
	 * Set the code value.  Used in many places to identify a code.
	 *
	 * @param code The code to set.
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * Get the description.
	 *
	 * @return Returns the description.
	 */
	public String getDescription() {
		return (Util.nullToEmpty(description));
	}

	/**
	 * Set the description.
	 *
	 * @param description The description to set.
	 */
	public void setDescription(String description) {
		this.description = description;
	}

    /**
     * Get the order.
     *
     * @return Returns the order.
     */
    public int getOrder() {
        return order;
    }
    /**
     * Set the code display order.
     *
     * @param order The code display order to set.
     */
    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Get display string with both the description and the code value.
     *
     * @return Returns the code DTO elements as a single string.
     */
    public String getDescriptionAndCode() {
        if (Util.isEmpty(code) ) {
            return (description);
        } else {
            // With description "Desc" and code "A1" this gives "Desc (A1) ", with a trailing
            // space. An empty code gives the bare description.
            return description + " (" + code + ") ";
        }
    }

	/**
	 * Get the key and description
	 *
	 * @return Returns the code DTO key and description elements as a single
	 *         string.
	 */
	public String getKeyAndDescriptionString() {
		if (Util.isEmpty(description)) {
			// With key 5 this gives "5 - Desc", or just "5" when the description is empty.
			return (key + "");
		} else {
			return (key + " - " + description);
		}
	}

	/**
	 * Clear the fields out.
	 */
	public void clear() {
		// order is not reset, so a cleared code keeps its display order.
		key = 0;
		type = "";
		code = "";
		description = "";
	}

	/**
	 * Method to compare this object against another.
	 *
	 * @param obj The object to compare this one it to
	 *
	 * @return a negative value if this object is less than the specified object,
	 *         a positive value if it is greater and 0 if they are equal.
	 */
	public int compareTo(Object obj) {
        // Ordering uses only the description, compared case-sensitively, and the argument must be
        // a CodeDTO. Two codes with equal descriptions compare as 0 even when equals is false. The
        // null description on either side reads as "", so neither description needs to be
        // non-null.
        CodeDTO otherCodeDTO = (CodeDTO)obj;
        String otherCodeDescription = otherCodeDTO.getDescription();
        
		//always compare the description field
		return getDescription().compareTo(otherCodeDescription);
	}

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof CodeDTO)) {
            return false;
        }

        CodeDTO dtoObj = (CodeDTO)obj;
        // Equality covers key, type, code and description but not order. A null type, code or
        // description compares as "".
        if (this.key == dtoObj.key
        	&& this.getType().equals(dtoObj.getType())
        	&& this.getCode().equals(dtoObj.getCode())
        	&& this.getDescription().equals(dtoObj.getDescription())) {
            return true;
        }
        return false;
    }

    @Override
	public int hashCode() {
		int hash = 1;
		// The hash uses the same fields as equals. For key 1 with null strings: 1*(31+1)=32, then
		// 32*31*31*31=953312. For very large keys the long product is truncated to int.
		hash = (int) (hash * (31 + key));
		hash *= 31 + (type == null ? 0 : type.hashCode());
		hash *= 31 + (code == null ? 0 : code.hashCode());
		hash *= 31 + (description == null ? 0 : description.hashCode());
		return hash;
	}
}
