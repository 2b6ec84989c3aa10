/*
 * Prepares the Android inputs for the JVM build. main wipes and recreates target/android and the
 * generated R folder, checks that aapt and the framework package exist, then reads every AAR of
 * aars/main and aars/test in sorted order. For each main AAR, unpackClasses writes its jar classes
 * into target/classes and gathers service files in one shared map, copyResources copies its res
 * folder into work/res/<name>, and its parsed manifest is kept for mergeManifest. Service files
 * are written only after every AAR is read, so each file holds the lines of all libraries.
 * lStarPackage then builds a helper package, and run calls aapt once over the merged manifest and
 * every resource folder.
 */
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The Android part of the Maven build, run by exec-maven-plugin in generate-sources:
 * unpacks the classes of the AARs that dependency:copy-dependencies put under target/aars,
 * merges the libraries' manifests into the app's, and runs Debian's aapt over the app's and
 * the libraries' resources, giving target/generated-sources/r (R classes) and
 * target/android/resources.apk with the merged manifest beside it (read by Robolectric).
 * Arguments: the project folder, the build folder, the app package.
 */
public class AndroidPrep {
    /**
     * The manifests are parsed namespace-aware, so android:name and tools:node can only be read
     * through these URIs, not through their prefixes.
     */
    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    static final String TOOLS = "http://schemas.android.com/tools";
    /**
     * Passed to every main aapt run with -I so platform resources link. main stops before any work
     * when this file is absent.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // Three positional arguments are required. With fewer, reading args throws before anything
        // is deleted.
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        String pkg = args[2];
        Path aars = target.resolve("aars"), work = target.resolve("android");
        // Both output folders are emptied first, so resources or R classes of an AAR that is no
        // longer present don't stay behind. deleteTree does nothing when the folder is missing.
        deleteTree(work);
        deleteTree(target.resolve("generated-sources/r"));
        Files.createDirectories(work.resolve("res"));
        Files.createDirectories(target.resolve("generated-sources/r"));
        // Fails before any AAR is unpacked when either tool input is missing.
        if (!Files.exists(Paths.get(FRAMEWORK)) || !new File("/usr/bin/aapt").canExecute()) {
            throw new IllegalStateException("Debian's aapt and android-framework-res are needed: apt-get install -y aapt android-framework-res");
        }

        // Keyed by entry path under META-INF/services/. The map keeps insertion order, so joined
        // files follow AAR order, which list sorts by path.
        Map<String, ByteArrayOutputStream> services = new LinkedHashMap<>();
        // Holds one -S pair per main AAR that had resources, in sorted AAR order. These pairs are
        // appended after the app's own res folder.
        List<String> resArgs = new ArrayList<>();
        // Library packages that get their own R class. TreeSet keeps them sorted and unique, so
        // two AARs with one package add it once.
        TreeSet<String> extraPackages = new TreeSet<>();
        List<Document> libraryManifests = new ArrayList<>();
        // File names of the main AARs. The same file in the test set is skipped, so its classes
        // are not unpacked a second time.
        TreeSet<String> mainAars = new TreeSet<>();
        for (Path aar : list(aars.resolve("main"))) {
            mainAars.add(aar.getFileName().toString());
            // Strips only a trailing .aar, so core-1.0.aar gives the res folder core-1.0.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                // All main AARs write into one classes folder. A later AAR's class with the same
                // path overwrites an earlier one.
                unpackClasses(zip, target.resolve("classes"), services);
                Path res = work.resolve("res").resolve(name);
                boolean hasRes = copyResources(zip, res);
                // copyResources creates no folder when an AAR has no res files, so such an AAR
                // adds no -S entry.
                if (hasRes) {
                    resArgs.add("-S");
                    resArgs.add(res.toString());
                }
                ZipEntry manifest = zip.getEntry("AndroidManifest.xml");
                if (manifest != null) {
                    Document doc = parse(zip.getInputStream(manifest));
                    libraryManifests.add(doc);
                    ZipEntry rTxt = zip.getEntry("R.txt");
                    // A package is added only when R.txt exists and is non-empty. An AAR without a
                    // manifest is left out of both merging and R generation.
                    if (rTxt != null && zip.getInputStream(rTxt).readAllBytes().length > 0) {
                        extraPackages.add(doc.getDocumentElement().getAttribute("package"));
                    }
                }
            }
        }
        // Test AARs only add classes, into test-classes. Their service files go to a map that is
        // dropped, and their resources and manifests are ignored.
        for (Path aar : list(aars.resolve("test"))) {
            if (mainAars.contains(aar.getFileName().toString())) continue;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                unpackClasses(zip, target.resolve("test-classes"), new LinkedHashMap<>());
            }
        }
        // Each joined service file is written once, after all AARs. Every library's block ends
        // with a newline.
        for (Map.Entry<String, ByteArrayOutputStream> e : services.entrySet()) {
            Path out = target.resolve("classes").resolve(e.getKey());
            Files.createDirectories(out.getParent());
            Files.write(out, e.getValue().toByteArray());
        }
        // Drops the app package if a library declares it too, so it is not passed again in
        // --extra-packages.
        extraPackages.remove(pkg);

        Path merged = work.resolve("AndroidManifest.xml");
        mergeManifest(base.resolve("src/main/AndroidManifest.xml"), libraryManifests, pkg, merged);
        // Built after the merge and before the main aapt run, which needs its apk as a second -I.
        Path lStar = lStarPackage(work);

        // -f overwrites old output, -m creates package folders under the -J folder, and
        // --auto-add-overlay lets later -S folders add resources the earlier ones lack. aapt gives
        // earlier -S folders priority, so the app's res, added first, wins over a library's
        // resource with the same name.
        List<String> aapt = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", merged.toString(), "-I", FRAMEWORK, "-I", lStar.toString(),
                "-J", target.resolve("generated-sources/r").toString(),
                "-F", work.resolve("resources.apk").toString()));
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) {
            aapt.add("-S");
            aapt.add(appRes.toString());
        }
        aapt.addAll(resArgs);
        // aapt takes a colon-separated list here, so packages a and b give a:b. It writes an R
        // class with the same ids for each.
        if (!extraPackages.isEmpty()) {
            aapt.add("--extra-packages");
            aapt.add(String.join(":", extraPackages));
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            aapt.add("-A");
            aapt.add(assets.toString());
        }
        // Runs with work as its folder and throws if aapt exits non-zero.
        run(aapt, work);
    }

    /** classes.jar and libs/*.jar of an AAR, less signatures and manifests; service files joined. */
    static void unpackClasses(ZipFile aar, Path out, Map<String, ByteArrayOutputStream> services) throws Exception {
        // Walks the AAR's own entries. Only jars are opened, and resources and the manifest are
        // left to other steps.
        for (ZipEntry entry : java.util.Collections.list(aar.entries())) {
            String n = entry.getName();
            // Reads classes.jar and any jar whose path starts with libs/, however deep.
            if (!(n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))) continue;
            try (ZipInputStream jar = new ZipInputStream(aar.getInputStream(entry))) {
                for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
                    String name = e.getName();
                    // Skips folder entries, because folders are made per file below. Also skips
                    // the jar manifest, module-info classes and signature files like
                    // META-INF/CERT.RSA, which belong to the single jar they came from.
                    if (e.isDirectory() || name.equals("META-INF/MANIFEST.MF") || name.endsWith("module-info.class")
                            || name.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
                    // On a ZipInputStream this reads only the current entry.
                    byte[] bytes = jar.readAllBytes();
                    // Service files are merged in memory rather than written. Several jars can
                    // ship the same path, and a plain write would keep only the last.
                    if (name.startsWith("META-INF/services/")) {
                        ByteArrayOutputStream joined = services.computeIfAbsent(name, k -> new ByteArrayOutputStream());
                        joined.write(bytes);
                        // The newline keeps one jar's last line from joining the next jar's first
                        // line when a file has no trailing newline.
                        joined.write('\n');
                        continue;
                    }
                    Path dest = out.resolve(name);
                    Files.createDirectories(dest.getParent());
                    Files.write(dest, bytes);
                }
            }
        }
    }

    /** Copies res/ of an AAR, with the edits aapt v1 needs. */
    static boolean copyResources(ZipFile aar, Path out) throws Exception {
        // Becomes true on the first file copied. A res/ with only folder entries leaves it false.
        boolean any = false;
        for (ZipEntry entry : java.util.Collections.list(aar.entries())) {
            String n = entry.getName();
            // Only files under res/ are copied. Folder entries are skipped because parents are
            // created per file.
            if (!n.startsWith("res/") || entry.isDirectory()) continue;
            byte[] bytes = aar.getInputStream(entry).readAllBytes();
            // Matches files such as res/values-v21/values.xml, but not files in deeper subfolders.
            // <id name="x"/> and <id name="x"></id> become <item type="id" name="x"/>. format is
            // removed from attr entries of android: names in either attribute order, so <attr
            // name="android:textColor" format="color"/> becomes <attr name="android:textColor"/>.
            if (n.matches("res/values[^/]*/[^/]+\\.xml")) {
                String text = new String(bytes, StandardCharsets.UTF_8)
                        .replaceAll("<id name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
                bytes = text.getBytes(StandardCharsets.UTF_8);
            } else if (n.matches("res/layout[^/]*/[^/]+\\.xml")) {
                // An attribute value starting with @id/ becomes @+id/, so layout_below="@id/title"
                // turns into "@+id/title" and declares the id if nothing else does.
                bytes = new String(bytes, StandardCharsets.UTF_8).replace("\"@id/", "\"@+id/").getBytes(StandardCharsets.UTF_8);
            }
            // Removes the leading res/, so res/layout/a.xml is written to out/layout/a.xml.
            Path dest = out.resolve(n.substring(4));
            Files.createDirectories(dest.getParent());
            Files.write(dest, bytes);
            any = true;
        }
        return any;
    }

    /** Adds the libraries' components and permissions to the app manifest, as a merged manifest has them. */
    static void mergeManifest(Path appManifest, List<Document> libraries, String pkg, Path out) throws Exception {
        // The app manifest is the base document. Library elements are imported into it, and it is
        // the one written out.
        Document app = parse(Files.newInputStream(appManifest));
        Element root = app.getDocumentElement();
        // Library components go into the first application element.
        Element application = (Element) root.getElementsByTagName("application").item(0);
        // Keys have the form tag:name, for example activity:com.x.Main, so an activity and a
        // service of one class stay apart. Only elements with android:name are tracked.
        Map<String, Element> declared = new LinkedHashMap<>();
        // Holds the names the app marks with tools:node="remove". A library element with such a
        // name, under any tag, is then skipped.
        TreeSet<String> removed = new TreeSet<>();
        for (Element e : children(root)) collect(e, declared, removed);
        for (Element e : children(application)) collect(e, declared, removed);
        for (Document lib : libraries) {
            String libPackage = lib.getDocumentElement().getAttribute("package");
            for (Element e : children(lib.getDocumentElement())) {
                // From a library's top level only uses-permission is taken. Other top-level
                // elements are not merged.
                if (e.getTagName().equals("uses-permission")) add(app, root, e, libPackage, pkg, declared, removed);
            }
            NodeList apps = lib.getElementsByTagName("application");
            // A library without an application element adds only its permissions.
            if (apps.getLength() == 0) continue;
            for (Element e : children((Element) apps.item(0))) {
                // Only these five tags are copied. Other application children are not merged.
                if (List.of("activity", "service", "receiver", "provider", "meta-data").contains(e.getTagName())) {
                    add(app, application, e, libPackage, pkg, declared, removed);
                }
            }
        }
        // Elements still marked tools:node="remove" after merging are taken out, so the marker
        // itself never reaches aapt.
        for (Element e : declared.values()) {
            if ("remove".equals(e.getAttributeNS(TOOLS, "node"))) e.getParentNode().removeChild(e);
        }
        var transformer = TransformerFactory.newInstance().newTransformer();
        // Indentation only affects the layout of the written file.
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.transform(new DOMSource(app), new StreamResult(out.toFile()));
    }

    /**
     * Registers an element under tag:name and replaces an earlier one with the same key. Unnamed
     * elements such as intent-filter are not tracked.
     */
    static void collect(Element e, Map<String, Element> declared, TreeSet<String> removed) {
        String name = e.getAttributeNS(ANDROID, "name");
        if (name.isEmpty()) return;
        declared.put(e.getTagName() + ":" + name, e);
        if ("remove".equals(e.getAttributeNS(TOOLS, "node"))) removed.add(name);
    }

    /**
     * Deep-imports a library element into the app document and resolves its names. It then either
     * appends the element or merges its children into the element already declared under the same
     * tag:name.
     */
    static void add(Document app, Element parent, Element libElement, String libPackage, String pkg,
                    Map<String, Element> declared, TreeSet<String> removed) {
        Element copy = (Element) app.importNode(libElement, true);
        resolveNames(copy, libPackage, pkg);
        String name = copy.getAttributeNS(ANDROID, "name");
        // Checked after resolving, so a library's relative .Foo matches the app's removal of the
        // full name.
        if (removed.contains(name)) return;
        Element existing = declared.get(copy.getTagName() + ":" + name);
        if (existing == null) {
            parent.appendChild(copy);
            // Registered so that the same component from a later library merges into this copy.
            declared.put(copy.getTagName() + ":" + name, copy);
            return;
        }
        // Same component twice: keep one, with the inner elements of both (a provider's meta-data).
        for (Element child : children(copy)) {
            String childName = child.getAttributeNS(ANDROID, "name");
            boolean present = false;
            // A child is present when its tag and android:name both match. Unnamed children match
            // each other, so a library's intent-filter is not added when the existing element
            // already has one.
            for (Element have : children(existing)) {
                if (have.getTagName().equals(child.getTagName()) && have.getAttributeNS(ANDROID, "name").equals(childName)) {
                    present = true;
                    // When the existing child is marked remove, it is taken out. The library's
                    // child is still not added, so neither remains.
                    if ("remove".equals(have.getAttributeNS(TOOLS, "node"))) existing.removeChild(have);
                }
            }
            // appendChild moves the child out of the detached copy. children returned a list, so
            // this does not disturb the loop.
            if (!present) existing.appendChild(child);
        }
    }

    static void resolveNames(Element e, String libPackage, String pkg) {
        var attributes = e.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Node a = attributes.item(i);
            // Replaces ${applicationId} in every attribute. With pkg com.a,
            // android:authorities="${applicationId}.provider" becomes com.a.provider.
            a.setNodeValue(a.getNodeValue().replace("${applicationId}", pkg));
        }
        String name = e.getAttributeNS(ANDROID, "name");
        // With library package com.lib, .Foo becomes com.lib.Foo. meta-data names are keys rather
        // than classes, so they stay as written.
        if (name.startsWith(".") && !e.getTagName().equals("meta-data")) {
            // Setting the qualified name android:name replaces the existing attribute with the
            // same namespace and local name.
            e.setAttributeNS(ANDROID, "android:name", libPackage + name);
        }
        // Recursion also resolves nested elements, such as a provider's meta-data or intent-filter
        // actions.
        for (Element child : children(e)) resolveNames(child, libPackage, pkg);
    }

    /**
     * android:lStar (API 31), named by androidx.core, is missing from Debian's Android 10 framework:
     * a tiny package named android gives it its real id, so aapt can link the libraries' resources.
     */
    static Path lStarPackage(Path work) throws Exception {
        Path dir = work.resolve("lstar");
        Files.createDirectories(dir.resolve("res/values"));
        // The package name android is what the comment above relies on.
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"" + ANDROID + "\" package=\"android\"/>\n");
        Files.writeString(dir.resolve("res/values/public.xml"),
                "<resources>\n  <attr name=\"lStar\" format=\"float\"/>\n"
                        + "  <public type=\"attr\" name=\"lStar\" id=\"0x01010647\"/>\n</resources>\n");
        Path apk = dir.resolve("lstar.apk");
        // This apk is only used as a second -I of the main aapt run. It is never merged into
        // resources.apk.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()), dir);
        return apk;
    }

    static void run(List<String> command, Path dir) throws Exception {
        // Merging stderr into stdout gives one stream. Reading it to the end before waitFor keeps
        // the child from blocking on a full pipe.
        Process p = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        // Drops blank lines and two known aapt warnings. The exit code alone decides failure.
        for (String line : output.split("\n")) {
            if (!line.isBlank() && !line.contains("is beyond type entryCount") && !line.contains("entry count inconsistent")) System.out.println(line);
        }
        // The output has already been printed above, so the message names only the program and its
        // exit code.
        if (rc != 0) throw new IllegalStateException(command.get(0) + " failed with exit code " + rc);
    }

    /**
     * Namespace awareness is required for the getAttributeNS lookups. try (in) closes the caller's
     * stream, including zip entry streams.
     */
    static Document parse(InputStream in) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        try (in) {
            return f.newDocumentBuilder().parse(in);
        }
    }

    /**
     * Returns only direct element children, in document order, as a copy. Callers may therefore
     * move or remove nodes while they iterate.
     */
    static List<Element> children(Element e) {
        List<Element> out = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) out.add((Element) n);
        }
        return out;
    }

    /**
     * A missing folder gives an empty list. Otherwise only .aar files are returned, sorted by
     * path, which fixes the order of classes, services and -S folders.
     */
    static List<Path> list(Path dir) throws Exception {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
    }

    /**
     * Reverse path order puts each file before its folder, so every folder is empty when it is
     * deleted.
     */
    static void deleteTree(Path dir) throws Exception {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }
}
