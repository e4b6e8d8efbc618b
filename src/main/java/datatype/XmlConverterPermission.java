/*
 * Named permission type built on BasicPermission that carries only a name.
 */
package datatype;

import java.security.BasicPermission;

public final class XmlConverterPermission extends BasicPermission {
    public XmlConverterPermission(String name) {
        super(name);
    }
}
