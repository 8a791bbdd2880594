// The Android part of the Maven build, run by the pom in generate-sources as a single-file Java program:
//   java build-tools/AndroidRes.java basedir=<project> exclude=<globs under src/main/java>
// 1. copies src/main/java, less the excluded files, to target/included-src (what the compilers read);
// 2. unpacks the AARs that the pom copied to target/aar: their classes into target/classes (test AARs into
//    target/test-classes), their res into target/android/aar, with a few fixes for Debian's aapt1;
// 3. pins every id of the R.java files in src/main/java (res/values/public.xml, generated), runs aapt once over
//    src/main/res and the AARs' res, and writes target/android/resources.ap_ and the libraries' R classes;
// 4. writes com/android/tools/test_config.properties, which Robolectric reads.
// aapt1 needs attr at type id 0x01, and the first commit has anim there and attr at 0x04: aapt gets the two
// exchanged, and the apk and the R classes are swapped back afterwards.
import java.io.*;
import java.nio.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.*;

/**
 * Prepares sources, library classes and linked Android resources for a Maven build. main is the
 * single entry: it sets the shared static paths base, target and android before any other method
 * runs, then calls the steps in a fixed order. unpackAars fills the package names and res
 * directories that linkResources consumes. linkResources reads ids from R.java, scans res
 * directories through scanRes and define, and runs aapt through run and output. It then undoes the
 * attr/anim exchange in aapt's results with swapTable, swapXml and swap. Every file it writes lies
 * under target.
 */
public class AndroidRes {
    /**
     * Set once by main from the basedir argument; every other method resolves its paths against
     * these, so they must be set before any step runs.
     */
    static Path base, target, android;
    /**
     * aapt reads this with -I as the framework to link against, so android: attributes and
     * references resolve.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    // what an unpacked AAR directory was made by: a change to the unpacking makes it redo them
    static final String UNPACKED = "classes with Kotlin module files";

    public static void main(String[] args) throws Exception {
        Map<String, String> opt = new HashMap<>();
        // Each argument is split at its first '=', so exclude=a=b gives key exclude and value a=b;
        // an argument without '=' makes indexOf return -1 and substring throw.
        for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
        base = Paths.get(opt.get("basedir")).toAbsolutePath();
        target = base.resolve("target");
        android = target.resolve("android");
        Files.createDirectories(android);
        // exclude is a whitespace-separated list of globs; when it is absent the split yields one
        // empty string, which copySources skips.
        copySources(opt.getOrDefault("exclude", "").trim().split("\\s+"));
        List<String> packages = new ArrayList<>();
        List<Path> aarRes = new ArrayList<>();
        // Only the main AARs fill packages and aarRes; the test AARs pass null, so their classes
        // are unpacked but their resources and packages stay out of linking.
        unpackAars(target.resolve("aar/main"), target.resolve("classes"), packages, aarRes);
        unpackAars(target.resolve("aar/test"), target.resolve("test-classes"), null, null);
        linkResources(packages, aarRes);
        // Placed under test-classes, so the file is on the test classpath as the resource
        // com/android/tools/test_config.properties.
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + android.resolve("resources.ap_") + "\n"
                + "android_custom_package=com.prirario.nft.android.collectx\n");
    }

    // ---- 1. sources ----
    static void copySources(String[] excludes) throws IOException {
        // Mirrors src/main/java into included-src, leaving out files whose path relative to
        // src/main/java matches an exclude glob; R.java files are never excluded. A file is
        // rewritten only when its bytes differ from the existing copy, so unchanged copies keep
        // their timestamps.
        Path src = base.resolve("src/main/java"), out = target.resolve("included-src");
        List<PathMatcher> ms = new ArrayList<>();
        for (String e : excludes) if (!e.isEmpty()) ms.add(FileSystems.getDefault().getPathMatcher("glob:" + e));
        Set<Path> keep = new HashSet<>();
        int left = 0;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path rel = src.relativize(p);
                boolean ex = !rel.getFileName().toString().equals("R.java") && ms.stream().anyMatch(m -> m.matches(rel));
                if (ex) { left++; continue; }
                Path o = out.resolve(rel.toString());
                keep.add(o);
                byte[] b = Files.readAllBytes(p);
                if (!Files.exists(o) || !Arrays.equals(b, Files.readAllBytes(o))) {
                    Files.createDirectories(o.getParent());
                    Files.write(o, b);
                }
            }
        }
        // keep holds exactly the outputs of this run, so copies of files deleted or newly excluded
        // in src are removed; empty directories stay.
        if (Files.exists(out)) try (Stream<Path> s = Files.walk(out)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) if (!keep.contains(p)) Files.delete(p);
        }
        System.out.println("[android] sources in the build: " + keep.size() + ", left out: " + left);
    }

    // ---- 2. AARs ----
    static void unpackAars(Path dir, Path classesOut, List<String> packages, List<Path> resDirs) throws IOException {
        // Unpacks each .aar in dir: jars go to classesOut, while res/, AndroidManifest.xml and
        // R.txt go to target/android/aar/<name>, and other entries are dropped. An AAR is unpacked
        // again only when its .done marker is missing or holds a text other than UNPACKED, so
        // changing that constant redoes every AAR.
        if (!Files.isDirectory(dir)) return;
        List<Path> aars;
        // Sorting fixes the order of packages, and with it which library package linkResources
        // passes to aapt as --custom-package.
        try (Stream<Path> s = Files.list(dir)) { aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path out = android.resolve("aar/" + name), done = out.resolve(".done");
            if (!Files.exists(done) || !Files.readString(done).equals(UNPACKED)) {
                // Clearing first keeps files from an earlier unpacking that the AAR no longer
                // holds from lingering.
                deleteTree(out);
                Files.createDirectories(out);
                try (ZipInputStream z = new ZipInputStream(Files.newInputStream(aar))) {
                    for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                        String n = e.getName();
                        if (e.isDirectory()) continue;
                        byte[] b = z.readAllBytes();
                        // classes.jar and every jar under libs/ are merged straight into
                        // classesOut, so entries with the same path overwrite each other in AAR
                        // order.
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) unjar(b, classesOut);
                        else if (n.startsWith("res/")) writeRes(out.resolve(n), b);
                        else if (n.equals("AndroidManifest.xml") || n.equals("R.txt")) Files.write(out.resolve(n), b);
                    }
                }
                // Written last, so an unpacking that fails midway leaves no marker and is redone
                // on the next run.
                Files.writeString(done, UNPACKED);
            }
            if (packages == null) continue;
            Path rtxt = out.resolve("R.txt"), res = out.resolve("res");
            if (Files.isDirectory(res)) resDirs.add(res);
            // A package is recorded only when its R.txt is non-empty, taken from the package
            // attribute of its manifest and only once; for instance package="com.lib" adds
            // com.lib, and these names become the packages aapt writes R classes for.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(out.resolve("AndroidManifest.xml")));
                if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
            }
        }
    }

    /**
     * Copies a jar's entries into out, passing each .class file through jetify; files already
     * present are overwritten, so later jars win on duplicate paths.
     */
    static void unjar(byte[] jar, Path out) throws IOException {
        try (ZipInputStream z = new ZipInputStream(new ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String n = e.getName();
                // META-INF: only service registrations and the Kotlin module files, which list top-level functions
                if (e.isDirectory() || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/") && !n.endsWith(".kotlin_module")) continue;
                byte[] b = z.readAllBytes();
                if (n.endsWith(".class")) b = jetify(b);
                Path p = out.resolve(n);
                Files.createDirectories(p.getParent());
                Files.write(p, b);
            }
        }
    }

    // aapt1 rejects three forms that aapt2-era AARs use: patch copies of the files
    static void writeRes(Path p, byte[] b) throws IOException {
        // Only XML in values* and layout* directories is rewritten, and every other file is
        // written unchanged; for instance <id name="foo"/> becomes <item type="id" name="foo"/>.
        Files.createDirectories(p.getParent());
        String dir = p.getParent().getFileName().toString();
        if (p.toString().endsWith(".xml") && (dir.startsWith("values") || dir.startsWith("layout"))) {
            String s = new String(b, StandardCharsets.UTF_8);
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // Drops format from an <attr> that reuses an android: attribute: <attr
            // name="android:text" format="string"> becomes <attr name="android:text">.
            // quoteReplacement keeps any $ or backslash in the attributes literal.
            s = Pattern.compile("<attr ([^>]*name=\"android:[^\"]+\"[^>]*)>").matcher(s)
                    .replaceAll(m -> Matcher.quoteReplacement("<attr " + m.group(1).replaceAll("\\s*format=\"[^\"]*\"", "") + ">"));
            // In layouts every quoted @id/ reference becomes @+id/, so an id that is only
            // referenced, never declared, is still created.
            if (dir.startsWith("layout")) s = s.replace("\"@id/", "\"@+id/");
            b = s.getBytes(StandardCharsets.UTF_8);
        }
        Files.write(p, b);
    }

    // ARouter 1.5.2 is built against the support library: point the few classes it uses at androidx
    static final Pattern SUPPORT = Pattern.compile("android/support/(annotation/|v4/app/(ActivityCompat|ActivityOptionsCompat|Fragment)(?=;|$))");

    /**
     * Rewrites only the CONSTANT_Utf8 entries of the class-file constant pool that SUPPORT
     * matches, copying every other entry and all bytes after the pool unchanged. Classes without
     * the text android/support/ are returned as they are; ISO_8859_1 maps each byte to one char,
     * so that test cannot fail on arbitrary bytes.
     */
    static byte[] jetify(byte[] b) throws IOException {
        if (!new String(b, StandardCharsets.ISO_8859_1).contains("android/support/")) return b;
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bo);
        // Magic number, then minor and major version together.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // Pool indices start at 1, so count - 1 slots follow.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {
                    String s = in.readUTF();
                    Matcher m = SUPPORT.matcher(s);
                    // Landroid/support/v4/app/Fragment; becomes Landroidx/fragment/app/Fragment;,
                    // ActivityCompat moves to androidx/core/app/ and android/support/annotation/
                    // becomes androidx/annotation/. FragmentActivity is left alone because the
                    // lookahead needs ';' or the end of the string. readUTF and writeUTF use the
                    // class file's modified UTF-8 with a u16 length, so the new length is written.
                    out.writeUTF(m.replaceAll(r -> r.group(1).startsWith("annotation") ? "androidx/annotation/"
                            : r.group(2).equals("Fragment") ? "androidx/fragment/app/Fragment" : "androidx/core/app/" + r.group(2)));
                    break;
                }
                // Fixed-size entries are copied by width: four bytes for Integer, Float, the
                // member and interface refs, NameAndType, Dynamic and InvokeDynamic.
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
                // Long and Double take two pool slots, hence the extra i++; without it the loop
                // would read one entry past the pool.
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                // An unknown tag leaves the entry's size unknown, so the rest of the pool cannot
                // be copied and the build stops.
                default: throw new IOException("constant pool tag " + tag);
            }
        }
        in.transferTo(out);
        return bo.toByteArray();
    }

    // ---- 3. resources ----
    static final Pattern R_CLASS = Pattern.compile("public static final class (\\w+) \\{(.*?)\\n {2}(?: {2})?\\}", Pattern.DOTALL);
    /**
     * R_CLASS takes each nested class body up to a '}' indented by two or four spaces at the start
     * of a line. R_FIELD takes int fields in hex or decimal, with or without final, so int[]
     * fields never match.
     */
    static final Pattern R_FIELD = Pattern.compile("public static (?:final )?int (\\w+) = (0x[0-9a-fA-F]+|-?\\d+);");

    /**
     * Links all resources in one aapt run, with ids pinned to those in the R.java files under src,
     * and checks every pin against aapt's dump while the ids are still in aapt's numbering. It
     * then writes resources.ap_ and the R classes with attr and anim turned back. public.xml must
     * exist before aapt runs, and packages must already hold the main AAR packages.
     */
    static void linkResources(List<String> packages, List<Path> aarRes) throws Exception {
        Path manifest = base.resolve("src/main/AndroidManifest.xml"), appRes = base.resolve("src/main/res");
        // pins: type -> R field name -> id, from every R.java kept in src
        Map<String, Map<String, Integer>> pins = new TreeMap<>();
        Map<Integer, String> byId = new HashMap<>();
        Set<String> srcPackages = new HashSet<>();
        List<String> errors = new ArrayList<>();
        try (Stream<Path> s = Files.walk(base.resolve("src/main/java"))) {
            // Files are read in path order, so errors come out in a stable order; the same field
            // may appear in several R.java files only with the same id.
            for (Path p : s.filter(p -> p.getFileName().toString().equals("R.java")).sorted().collect(Collectors.toList())) {
                String text = Files.readString(p);
                Matcher pm = Pattern.compile("package ([\\w.]+);").matcher(text);
                if (pm.find()) srcPackages.add(pm.group(1));
                for (Matcher c = R_CLASS.matcher(text); c.find(); ) {
                    // styleable holds arrays and indices into them, not resource ids, so it is not
                    // pinned.
                    if (c.group(1).equals("styleable")) continue;
                    for (Matcher f = R_FIELD.matcher(c.group(2)); f.find(); ) {
                        int id = Integer.decode(f.group(2));
                        String key = c.group(1) + "/" + f.group(1);
                        Integer old = pins.computeIfAbsent(c.group(1), k -> new TreeMap<>()).put(f.group(1), id);
                        String other = byId.put(id, key);
                        // Two kinds of clash are gathered: one field with two ids, such as attr/x
                        // 0x7f040001 in one file and 0x7f040002 in another, and one id given to
                        // two fields.
                        if (old != null && old != id) errors.add(key + " has two ids: " + hex(old) + " and " + hex(id) + " (" + p + ")");
                        if (other != null && !other.equals(key)) errors.add(hex(id) + " is both " + other + " and " + key);
                    }
                }
            }
        }
        // what the res directories define: type -> (name with '.' as '_') -> name
        Map<String, Map<String, String>> defined = new HashMap<>();
        // The app's res comes first, so define's putIfAbsent keeps the app's spelling of a name
        // over a library's.
        List<Path> resDirs = new ArrayList<>();
        if (Files.isDirectory(appRes)) resDirs.add(appRes);
        resDirs.addAll(aarRes);
        for (Path r : resDirs) scanRes(r, defined);
        // the public.xml and ids.xml that fix the ids (attr and anim exchanged for aapt)
        Path pinned = android.resolve("pinned-res/values");
        // The whole pinned-res tree is recreated, so pins from an earlier run cannot survive.
        deleteTree(pinned.getParent());
        Files.createDirectories(pinned);
        StringBuilder pub = new StringBuilder("<resources>\n"), ids = new StringBuilder("<resources>\n");
        Map<String, Integer> expect = new TreeMap<>();
        List<String> missing = new ArrayList<>();
        // All Kotlin and Java sources except R.java, used below to tell pins that code uses from
        // pins nobody uses.
        String code = allSources();
        for (var t : pins.entrySet()) {
            for (var f : t.getValue().entrySet()) {
                // Pinned ids are taken by their field name as it stands; other types are looked up
                // in defined, which maps the style field Theme_App to the resource Theme.App.
                String type = t.getKey(), name = type.equals("id") ? f.getKey() : defined.getOrDefault(type, Map.of()).get(f.getKey());
                if (name == null) {
                    // A pin with no resource is dropped. It is reported only when code names it as
                    // R.type.field without a preceding "android.", so R.string.title counts but
                    // android.R.string.title does not.
                    if (Pattern.compile("(?<!android\\.)\\bR\\." + type + "\\." + f.getKey() + "\\b").matcher(code).find()) missing.add(type + "/" + f.getKey());
                    continue;
                }
                // ids.xml declares each pinned id, so aapt creates it even when no layout does.
                if (type.equals("id")) ids.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
                // public.xml gets the id with attr and anim exchanged: attr/x pinned at 0x7f040003
                // is written as 0x7f010003. expect keeps that exchanged value to compare with
                // aapt's dump.
                pub.append("  <public type=\"").append(type).append("\" name=\"").append(name).append("\" id=\"").append(hex(swap(f.getValue()))).append("\"/>\n");
                expect.put(type + "/" + name, swap(f.getValue()));
            }
        }
        Files.writeString(pinned.resolve("public.xml"), pub.append("</resources>\n").toString());
        Files.writeString(pinned.resolve("ids.xml"), ids.append("</resources>\n").toString());
        if (!missing.isEmpty())
            System.out.println("[android] R.java fields used by code that have no resource yet (" + missing.size() + "; add them to src/main/res):\n  " + String.join("\n  ", missing));
        // Clashing R.java files stop the build here, after the pin files are written but before
        // aapt runs.
        if (!errors.isEmpty()) throw new IllegalStateException("R.java files disagree:\n" + String.join("\n", errors));

        // Packages that have an R.java in src keep it, and the app's package is dropped, so aapt
        // writes R only for the rest. The first remaining package becomes --custom-package and the
        // others --extra-packages, so at least one must remain or get(0) throws.
        packages.removeIf(p -> srcPackages.contains(p) || p.equals("com.prirario.nft.android.collectx"));
        Path apk = android.resolve("resources-aapt.ap_"), rOut = android.resolve("r-aapt");
        // r-aapt is emptied, so R classes of packages no longer linked are not copied to
        // generated-sources.
        deleteTree(rOut);
        Files.createDirectories(rOut);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", FRAMEWORK, "-F", apk.toString(), "-J", rOut.toString()));
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
        // The pinned directory joins the other res directories, so its public.xml and ids.xml
        // merge with their values; --auto-add-overlay lets later directories add resources that
        // earlier ones lack.
        cmd.addAll(List.of("-S", pinned.getParent().toString()));
        for (Path r : aarRes) cmd.addAll(List.of("-S", r.toString()));
        cmd.addAll(List.of("--custom-package", packages.get(0), "--extra-packages", String.join(":", packages.subList(1, packages.size()))));
        // The full command is saved for rerunning aapt by hand, and run's error message points to
        // it.
        Files.writeString(android.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        run(cmd);
        System.out.println("[android] aapt linked src/main/res and " + aarRes.size() + " AAR res directories; R classes for " + packages.size() + " library packages");

        // check every pin against the apk
        Map<String, Integer> actual = new HashMap<>();
        // Dump lines such as "spec resource 0x7f010003 pkg:attr/x:" give the id each type/name
        // received, in the same exchanged numbering as expect.
        Matcher dm = Pattern.compile("spec resource (0x[0-9a-f]+) [\\w.]+:(\\w+)/([\\w.]+):").matcher(output(List.of("aapt", "dump", "resources", apk.toString())));
        while (dm.find()) actual.put(dm.group(2) + "/" + dm.group(3), (int) Long.parseLong(dm.group(1).substring(2), 16));
        List<String> wrong = new ArrayList<>();
        // A pin fails when aapt gave the resource another id or left it out; the message shows
        // both ids swapped back to R.java numbering.
        for (var e : expect.entrySet())
            if (!e.getValue().equals(actual.get(e.getKey()))) wrong.add(e.getKey() + " pinned " + hex(swap(e.getValue())) + " but is " + (actual.get(e.getKey()) == null ? "absent" : hex(swap(actual.get(e.getKey())))));
        if (!wrong.isEmpty()) throw new IllegalStateException("pins not honoured:\n" + String.join("\n", wrong));
        System.out.println("[android] " + expect.size() + " ids pinned and checked against the apk");

        // swap attr/anim back: apk and R classes
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(apk));
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(android.resolve("resources.ap_")))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                byte[] b = z.readAllBytes();
                // resources.arsc gets type ids, type names and references exchanged back. Compiled
                // XML, recognised by chunk type 0x0003 in its first two little-endian bytes, gets
                // its attribute ids and references exchanged. Every other entry is copied as it
                // is.
                if (e.getName().equals("resources.arsc")) b = swapTable(b);
                else if (e.getName().endsWith(".xml") && b.length > 8 && b[0] == 3 && b[1] == 0) b = swapXml(b);
                ZipEntry n = new ZipEntry(e.getName());
                // resources.arsc is kept uncompressed; for a STORED entry ZipOutputStream needs
                // the size, compressed size and CRC before putNextEntry.
                if (e.getName().equals("resources.arsc")) {
                    CRC32 crc = new CRC32();
                    crc.update(b);
                    n.setMethod(ZipEntry.STORED);
                    n.setSize(b.length);
                    n.setCompressedSize(b.length);
                    n.setCrc(crc.getValue());
                }
                out.putNextEntry(n);
                out.write(b);
                out.closeEntry();
            }
        }
        // aapt's R classes are copied to generated-sources/r with digits 1 and 4 exchanged after
        // every 0x7f0, so 0x7f010003 becomes 0x7f040003; this also covers attr ids inside
        // styleable arrays. The directory is emptied first, so R classes of dropped packages
        // disappear.
        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        try (Stream<Path> s = Files.walk(rOut)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path o = gen.resolve(rOut.relativize(p).toString());
                Files.createDirectories(o.getParent());
                Files.writeString(o, Pattern.compile("0x7f0([14])([0-9a-f]{4})").matcher(Files.readString(p))
                        .replaceAll(m -> "0x7f0" + (m.group(1).equals("1") ? "4" : "1") + m.group(2)));
            }
        }
    }

    /**
     * Records by type every resource name a res directory declares. Outside values, each file
     * defines its name up to the first dot under the directory's type before '-', so
     * drawable-hdpi/ic_a.9.png gives drawable ic_a, and every @+id/ in an XML file defines an id.
     * In values, only each file's top-level elements are read.
     */
    static void scanRes(Path res, Map<String, Map<String, String>> defined) throws Exception {
        var dbf = DocumentBuilderFactory.newInstance();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path f : files) {
            String dir = f.getParent().getFileName().toString(), type = dir.split("-")[0], file = f.getFileName().toString();
            if (!type.equals("values")) {
                define(defined, type, file.substring(0, file.indexOf('.') < 0 ? file.length() : file.indexOf('.')));
                if (file.endsWith(".xml")) {
                    Matcher m = Pattern.compile("@\\+id/([\\w.]+)").matcher(Files.readString(f));
                    while (m.find()) define(defined, "id", m.group(1));
                }
                continue;
            }
            if (!file.endsWith(".xml")) continue;
            NodeList nl = dbf.newDocumentBuilder().parse(f.toFile()).getDocumentElement().getChildNodes();
            for (int i = 0; i < nl.getLength(); i++) {
                if (!(nl.item(i) instanceof Element)) continue;
                Element e = (Element) nl.item(i);
                String tag = e.getTagName(), name = e.getAttribute("name");
                switch (tag) {
                    // item takes its type from its type attribute, so <item type="id" name="x"/>
                    // defines id x; the three array tags all define type array.
                    case "item": define(defined, e.getAttribute("type"), name); break;
                    case "string-array": case "integer-array": case "array": define(defined, "array", name); break;
                    // Attributes declared inside a styleable count as attrs of this package unless
                    // they reuse an android: one.
                    case "declare-styleable":
                        NodeList as = e.getElementsByTagName("attr");
                        for (int j = 0; j < as.getLength(); j++) {
                            String an = ((Element) as.item(j)).getAttribute("name");
                            if (!an.startsWith("android:")) define(defined, "attr", an);
                        }
                        break;
                    case "public": case "eat-comment": case "skip": break;
                    // Any other tag names its own type, as string, color, style, dimen or attr do.
                    default: define(defined, tag, name);
                }
            }
        }
    }

    static void define(Map<String, Map<String, String>> d, String type, String name) {
        // Keyed by the R field form of the name, with '.' turned into '_', so Theme.App sits under
        // Theme_App. The first definition wins, and an empty name, as from an element without
        // name, is ignored.
        if (!name.isEmpty()) d.computeIfAbsent(type, k -> new HashMap<>()).putIfAbsent(name.replace('.', '_'), name);
    }

    static String allSources() throws IOException {
        StringBuilder sb = new StringBuilder();
        try (Stream<Path> s = Files.walk(base.resolve("src/main/java"))) {
            for (Path p : s.filter(p -> p.toString().endsWith(".kt") || p.toString().endsWith(".java"))
                    .filter(p -> !p.getFileName().toString().equals("R.java")).collect(Collectors.toList()))
                sb.append(Files.readString(p)).append('\n');
        }
        // Files are joined with newlines, so a word at the end of one file cannot run into a word
        // at the start of the next.
        return sb.toString();
    }

    // ---- the attr/anim exchange in the binary formats ----
    static int swap(int id) {
        // Exchanges type ids 1 and 4 in app ids with package 0x7f and leaves all others alone:
        // 0x7f010005 becomes 0x7f040005 and back, while 0x7f020005 and 0x01010000 stay. Applying
        // it twice gives the original id, so the one function maps both ways.
        int t = (id >>> 16) & 0xff;
        if ((id >>> 24) != 0x7f || (t != 1 && t != 4)) return id;
        return (id & 0xff00ffff) | ((t == 1 ? 4 : 1) << 16);
    }

    static void swapValue(ByteBuffer b, int at) { // Res_value: size u16, res0 u8, dataType u8, data u32
        // Only data types 1, 2, 7 and 8 (references and attribute references, plain and dynamic)
        // hold resource ids; strings, colors and numbers are left as they are.
        int type = b.get(at + 3) & 0xff;
        if (type == 1 || type == 2 || type == 7 || type == 8) b.putInt(at + 4, swap(b.getInt(at + 4)));
    }

    /**
     * Walks the chunks after the table header, whose size is at offset 2, and rewrites each
     * package chunk in place; the array returned is the one passed in.
     */
    static byte[] swapTable(byte[] bytes) {
        ByteBuffer b = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        int pos = b.getShort(2) & 0xffff;
        while (pos < bytes.length) {
            int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0200) swapPackage(b, pos, size);
            pos += size;
        }
        return bytes;
    }

    static void swapPackage(ByteBuffer b, int pkg, int pkgSize) {
        // The package header holds the offset of its type-name string pool at 268, after the id
        // and the 128-char name.
        int typeStrings = pkg + b.getInt(pkg + 268);
        // the type names are in type id order: exchange the offsets of "attr" (id 1) and "anim" (id 4)
        int hs = b.getShort(typeStrings + 2) & 0xffff;
        // Type ids are 1-based, so type ids 1 and 4 are strings 0 and 3. Their offsets are swapped
        // only when the pool holds at least four names, and the string data stays where it is.
        if (b.getInt(typeStrings + 8) >= 4) {
            int o1 = b.getInt(typeStrings + hs), o4 = b.getInt(typeStrings + hs + 12);
            b.putInt(typeStrings + hs, o4);
            b.putInt(typeStrings + hs + 12, o1);
            b.putInt(typeStrings + 16, b.getInt(typeStrings + 16) & ~1); // not sorted
        }
        // In every type spec and type chunk the type id byte at offset 8 is exchanged, and type
        // chunks also have their entries rewritten.
        int pos = pkg + (b.getShort(pkg + 2) & 0xffff);
        while (pos < pkg + pkgSize) {
            int type = b.getShort(pos) & 0xffff, hsize = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0202 || type == 0x0201) {
                int id = b.get(pos + 8) & 0xff;
                if (id == 1 || id == 4) b.put(pos + 8, (byte) (id == 1 ? 4 : 1));
            }
            if (type == 0x0201) {
                int count = b.getInt(pos + 12), entries = pos + b.getInt(pos + 16);
                // An offset of -1 marks an absent entry. A simple entry is followed by one
                // Res_value. A complex one (flag 1) holds a parent reference at 8 and a count at
                // 12, then count maps of a 4-byte name id and an 8-byte Res_value, any of which
                // may be an attr or anim id.
                for (int i = 0; i < count; i++) {
                    int off = b.getInt(pos + hsize + 4 * i);
                    if (off == -1) continue;
                    int e = entries + off, esize = b.getShort(e) & 0xffff, flags = b.getShort(e + 2) & 0xffff;
                    if ((flags & 1) == 0) { swapValue(b, e + esize); continue; }
                    b.putInt(e + 8, swap(b.getInt(e + 8)));
                    int n = b.getInt(e + 12);
                    for (int j = 0, m = e + esize; j < n; j++, m += 12) {
                        b.putInt(m, swap(b.getInt(m)));
                        swapValue(b, m + 4);
                    }
                }
            }
            pos += size;
        }
    }

    /**
     * Exchanges ids in a compiled XML file in place. The resource map chunk is a run of attribute
     * ids; a CDATA chunk holds one typed value after its 4-byte data index; each attribute of a
     * start element holds its typed value 12 bytes in, after namespace, name and raw value.
     */
    static byte[] swapXml(byte[] bytes) {
        ByteBuffer b = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        int pos = b.getShort(2) & 0xffff;
        while (pos < bytes.length) {
            int type = b.getShort(pos) & 0xffff, hsize = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0180) for (int i = pos + hsize; i < pos + size; i += 4) b.putInt(i, swap(b.getInt(i)));
            else if (type == 0x0104) swapValue(b, pos + hsize + 4);
            else if (type == 0x0102) {
                // The element extension holds attributeStart at 8, attributeSize at 10 and
                // attributeCount at 12, so attribute i starts at ext + start + i * asize.
                int ext = pos + hsize, start = b.getShort(ext + 8) & 0xffff, asize = b.getShort(ext + 10) & 0xffff, n = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < n; i++) swapValue(b, ext + start + i * asize + 12);
            }
            pos += size;
        }
        return bytes;
    }

    // ---- helpers ----
    static String hex(int id) { return String.format("0x%08x", id); }

    static void run(List<String> cmd) throws Exception {
        // aapt's output goes straight to the build log; on a nonzero exit the message names only
        // aapt and its subcommand.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 2)) + " (see target/android/aapt-command.txt)");
    }

    static String output(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Merged stdout and stderr are read to the end before waiting, so a full pipe cannot block
        // the process. The exit code is ignored, so a failed dump shows up as pins reported
        // absent.
        String s = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        return s;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order removes each directory's contents before the directory itself; a
            // missing path does nothing.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
