/*
 * Holds one SOAP parameter's name, string value and declared type for TechWebService.
 */
package com.ixrinor.webservice;

import java.lang.reflect.Type;

public class ParameterClass {
    public String ParamName;
    public String ParamValue;
    public Type ParamType;
}
