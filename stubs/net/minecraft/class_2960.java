// Stand-in for the game's Identifier (Yarn: net.minecraft.util.Identifier); members this mod uses.
package net.minecraft;

public class class_2960 implements java.lang.Comparable<class_2960> {
    private final String namespace;
    private final String path;

    /** "namespace:path", or a bare path in the minecraft namespace. */
    public class_2960(java.lang.String id) {
        // Accepts any characters, unlike the game's Identifier, which throws
        // InvalidIdentifierException for a namespace or path with characters outside its allowed
        // sets.
        this(id.indexOf(':') >= 0 ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    public class_2960(java.lang.String namespace, java.lang.String path) {
        this.namespace = namespace.isEmpty() ? "minecraft" : namespace;
        this.path = path;
    }

    // tryParse: null for text that is no identifier
    public static class_2960 method_12829(java.lang.String id) {
        int colon = id.indexOf(':');
        class_2960 parsed = new class_2960(id);
        return id.indexOf(':', colon + 1) < 0 && valid(parsed.namespace, "[a-z0-9_.-]*") && valid(parsed.path, "[a-z0-9/._-]+") ? parsed : null;
    }

    private static boolean valid(String s, String pattern) { return s.matches(pattern); }

    // getPath
    public java.lang.String method_12832() { return path; }
    // getNamespace
    public java.lang.String method_12836() { return namespace; }

    @Override
    public String toString() { return namespace + ":" + path; }

    @Override
    public boolean equals(Object o) { return o instanceof class_2960 i && i.namespace.equals(namespace) && i.path.equals(path); }

    @Override
    public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }

    @Override
    public int compareTo(class_2960 o) {
        int c = path.compareTo(o.path);
        return c != 0 ? c : namespace.compareTo(o.namespace);
    }
}
