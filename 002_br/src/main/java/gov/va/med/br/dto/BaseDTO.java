/*
 * Empty Serializable parent; DTOs extending it become serializable without declaring it.
 */
package gov.va.med.br.dto;

import java.io.Serializable;

public class BaseDTO implements Serializable
{

}
