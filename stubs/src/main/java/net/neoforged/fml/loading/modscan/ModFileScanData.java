// Stand-in for FML's ModFileScanData: the classes of one mod file, searchable by annotation.
package net.neoforged.fml.loading.modscan;

import net.minecraft.server.packs.resources.ResourceManager;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.stream.Stream;

public class ModFileScanData {
    private final Map<String, byte[]> classes;

    public ModFileScanData(Map<String, byte[]> classes) {
        this.classes = classes;
    }

    /** Classes carrying the annotation (types only): those whose class file names it, checked once loaded. */
    public Stream<AnnotationData> getAnnotatedBy(Class<? extends Annotation> type, ElementType elementType) {
        byte[] descriptor = ("L" + type.getName().replace('.', '/') + ";").getBytes(StandardCharsets.UTF_8);
        // Only type annotations are found here, and each AnnotationData carries an empty value
        // map; FML's scan also reports field and method annotations, and carries each annotation's
        // values.
        return classes.entrySet().stream().filter(e -> elementType == ElementType.TYPE && contains(e.getValue(), descriptor))
                .filter(e -> load(e.getKey()).isAnnotationPresent(type))
                .map(e -> new AnnotationData(type, ElementType.TYPE, e.getKey(), e.getKey(), Map.of()));
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name, false, ResourceManager.classLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean contains(byte[] data, byte[] part) {
        outer:
        for (int i = 0; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }

    public record AnnotationData(Class<? extends Annotation> annotationType, ElementType targetType, String clazz, String memberName,
                                 Map<String, Object> annotationData) {
    }
}
