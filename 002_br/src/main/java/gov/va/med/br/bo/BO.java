/*
 * Contract for serializable business objects that can reset their own state through clear().
 */
package gov.va.med.br.bo;

import java.io.Serializable;

public interface BO extends Serializable
{
    void clear();
}
