/* Stand-in for ksoap2, which no registry here serves: an element with its child elements as properties. */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {
    final String namespace;
    final String name;
    final List<PropertyInfo> properties = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public void addProperty(PropertyInfo property) {
        properties.add(property);
    }

    /**
     * Unknown names give null here; ksoap2 throws a RuntimeException.
     */
    public Object getProperty(String name) {
        return properties.stream().filter(property -> property.name.equals(name)).map(property -> property.value).findFirst().orElse(null);
    }
}
