/*
 * Holds a key and a value fixed at construction; DictionaryHashList keeps its entries as these
 * pairs, which VistaQuery writes out in order.
 */
package gov.va.med.via.rpc;

import java.io.Serializable;

/**
 * An immutable key and value.
 */
public class KeyValuePair<K, V> implements Serializable {

	private static final long serialVersionUID = 4133425431624434170L;

	private final K key;
	private final V value;

	public KeyValuePair(K key, V value) {
		this.key = key;
		this.value = value;
	}

	public K getKey() {
		return key;
	}

	public V getValue() {
		return value;
	}
}
