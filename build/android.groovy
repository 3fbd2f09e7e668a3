// Build step run by gmavenplus in generate-sources: makes the Android parts javac, kotlinc and
// Robolectric need without the Android Gradle plugin.
//  1. every aar dependency is unzipped under target/aar; its classes.jar goes on the classpath;
//  2. the app's and libraries' res/ are packed by Debian's aapt (v1) into target/resources.apk and R;
//  3. each library package gets an R class from its R.txt with the merged ids;
//  4. sources not in the pom's exclusion list are copied to target/app-src for both compilers;
//  5. Robolectric's test_config.properties points at the manifest and the resource apk.
import java.nio.file.*
import java.util.zip.ZipFile
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def target = new File(project.build.directory)
def base = project.basedir
def aarDir = new File(target, 'aar')
def genDir = new File(project.properties['gen.dir'])
def frameworkRes = project.properties['framework.res']

def unzip = { File zip, File into ->
    if (new File(into, '.done').exists()) return
    into.mkdirs()
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            def out = new File(into, e.name)
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            out.withOutputStream { o -> o << z.getInputStream(e) }
        }
    }
    new File(into, '.done').text = ''
}

// aapt v1 does not know some newer syntax found in library resources
def fixRes = { File res ->
    res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (!f.name.endsWith('.xml')) return
        def text = f.text
        def fixed = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
        if (f.parentFile.name.startsWith('values')) {
            fixed = fixed.replaceAll(/<attr format="[^"]*" name="android:/, '<attr name="android:')
                         .replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1')
        } else {
            fixed = fixed.replaceAll(/"@id\//, '"@+id/')
        }
        if (fixed != text) f.text = fixed
    }
}

// 1. aar dependencies (firebase-ui-database's pom imports a BOM that is not served, so only its aar is fetched)
def libs = []
def system = session.container.lookup(org.eclipse.aether.RepositorySystem)
def extra = new org.eclipse.aether.artifact.DefaultArtifact('com.firebaseui:firebase-ui-database:aar:8.0.2')
def extraFile = system.resolveArtifact(session.repositorySession,
        new org.eclipse.aether.resolution.ArtifactRequest(extra, project.remoteProjectRepositories, null)).artifact.file
def extraArtifact = new org.apache.maven.artifact.DefaultArtifact('com.firebaseui', 'firebase-ui-database', '8.0.2',
        'compile', 'aar', null, new DefaultArtifactHandler('aar'))
extraArtifact.file = extraFile
def artifacts = new LinkedHashSet(project.artifacts)
artifacts << extraArtifact
artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aarDir, "${a.groupId}-${a.artifactId}-${a.version}")
    def fresh = !new File(dir, '.done').exists()
    unzip(a.file, dir)
    def res = new File(dir, 'res')
    if (fresh && res.isDirectory()) fixRes(res)
    def jar = new File(dir, 'classes.jar')
    if (!jar.exists()) { jar.parentFile.mkdirs(); new java.util.zip.ZipOutputStream(new FileOutputStream(jar)).close() }
    a.file = jar
    if (a.artifactHandler instanceof DefaultArtifactHandler) a.artifactHandler.addedToClasspath = true
    def manifest = new File(dir, 'AndroidManifest.xml')
    def pkg = (manifest.text =~ /package="([^"]+)"/)[0][1]
    libs << [dir: dir, res: res, pkg: pkg, rtxt: new File(dir, 'R.txt')]
}
project.setResolvedArtifacts(artifacts)

// 2. aapt: R for the app and the resource apk
genDir.mkdirs()
project.addCompileSourceRoot(genDir.path)
project.addTestCompileSourceRoot(new File(base, 'stubs/server').path)
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path,
           '-I', frameworkRes, '-J', genDir.path,
           '-F', new File(target, 'resources.apk').path,
           '--output-text-symbols', target.path,
           '-S', new File(base, 'src/main/res').path]
libs.findAll { it.res.isDirectory() }.each { cmd += ['-S', it.res.path] }
def assets = new File(base, 'src/main/assets')
if (assets.isDirectory()) cmd += ['-A', assets.path]
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessErrorStream(err)
proc.inputStream.text
if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed:\n" + err)

// 3. R classes of the library packages, values taken from the merged table
def symbols = [:]
new File(target, 'R.txt').eachLine { line ->
    def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (m) symbols["${m[0][2]} ${m[0][3]}"] = [m[0][1], m[0][4]]
}
def byPkg = [:].withDefault { new TreeMap() }
libs.findAll { it.rtxt.exists() }.each { lib ->
    lib.rtxt.eachLine { line ->
        def m = line =~ /^int(?:\[\])? (\w+) (\w+) /
        if (!m) return
        def key = "${m[0][1]} ${m[0][2]}"
        if (symbols[key]) byPkg[lib.pkg][key] = symbols[key]
    }
}
def appPkg = (new File(base, 'src/main/AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
byPkg.remove(appPkg)
byPkg.each { pkg, entries ->
    def types = entries.groupBy { k, v -> k.split(' ')[0] }
    def sb = new StringBuilder("package ${pkg};\n\npublic final class R {\n")
    types.each { type, fields ->
        sb << "    public static final class ${type} {\n"
        fields.each { k, v ->
            def value = v[0] == 'int[]' ? "new int[] ${v[1]}" : v[1]
            sb << "        public static ${v[0]} ${k.split(' ')[1]} = ${value};\n"
        }
        sb << "    }\n"
    }
    sb << "}\n"
    def out = new File(genDir, pkg.replace('.', '/') + '/R.java')
    out.parentFile.mkdirs()
    out.text = sb.toString()
}

// 4. sources for the compilers, less the files the pom's app.excludes lists
def excludes = (project.properties['app.excludes'] ?: '').split(/\s+/).findAll { it }
def matchers = excludes.collect { FileSystems.default.getPathMatcher("glob:" + it) }
def srcOut = new File(target, 'app-src')
srcOut.deleteDir()
['src/main/java', 'stubs/android'].each { root ->
    def from = new File(base, root).toPath()
    if (!Files.isDirectory(from)) return
    Files.walk(from).filter { Files.isRegularFile(it) }.each { p ->
        def rel = from.relativize(p)
        if (matchers.any { it.matches(rel) }) return
        def out = srcOut.toPath().resolve(rel.toString())
        Files.createDirectories(out.parent)
        Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING)
    }
}

// 5. Robolectric's view of the app
def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').path}
android_resource_apk=${new File(target, 'resources.apk').path}
android_custom_package=${appPkg}
"""
