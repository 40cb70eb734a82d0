/*
 * Declares an empty public class with no fields or methods of its own.
 */
package gov.va.med.br.web.servlet;

public class BaseReportsServlet {}
