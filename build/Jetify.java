// Run by prepare.sh on an AAR written for the support library: rewrites the support-library class
// names its classes refer to into their AndroidX names (what Android's jetifier does at build time),
// with the JDK's own copy of ASM. Arguments: the classes folder, then the class files to rewrite.
import java.nio.file.Files;
import java.nio.file.Path;
import jdk.internal.org.objectweb.asm.ClassReader;
import jdk.internal.org.objectweb.asm.ClassWriter;
import jdk.internal.org.objectweb.asm.commons.ClassRemapper;
import jdk.internal.org.objectweb.asm.commons.Remapper;

public class Jetify {
    static final String[][] PREFIXES = {
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/v7/widget/LinearLayoutManager", "androidx/recyclerview/widget/LinearLayoutManager"},
        {"android/support/v7/widget/GridLayoutManager", "androidx/recyclerview/widget/GridLayoutManager"},
        {"android/support/v7/widget/", "androidx/appcompat/widget/"},
        {"android/support/v7/app/", "androidx/appcompat/app/"},
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android/support/v4/app/", "androidx/core/app/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/graphics/", "androidx/core/graphics/"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/util/", "androidx/collection/"},
        {"android/support/annotation/", "androidx/annotation/"},
    };

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (String[] p : PREFIXES) if (name.startsWith(p[0])) return p[1] + name.substring(p[0].length());
                return name;
            }
        };
        for (int i = 1; i < args.length; i++) {
            Path file = Path.of(args[0], args[i]);
            ClassWriter writer = new ClassWriter(0);
            new ClassReader(Files.readAllBytes(file)).accept(new ClassRemapper(writer, remapper), 0);
            Files.write(file, writer.toByteArray());
        }
    }
}
