package gov.va.med.br.psl.common;

/**
 * Constants of the patient look-up, shared by the classes that implement this interface.
 */
public interface IPLUConstants {
}
