// Stand-in host: loads the mods from the classpath as Forge does.
package standin;

import java.io.*;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.NewRegistryEvent;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryManager;

public class Loader {
    public static final Map<ParticleType<?>, ParticleProvider<?>> PARTICLE_PROVIDERS = new LinkedHashMap<>();
    public static final Map<ModelLayerLocation, ModelPart> BAKED_LAYERS = new LinkedHashMap<>();
    public static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new LinkedHashMap<>();
    private static final String MOD_MARK = "net/minecraftforge/fml/common/Mod";
    private static Dist loaded;

    private record ModEntry(String id, Class<?> main, List<Class<?>> annotated, String entryMod) {
    }

    // Loads every mod once per JVM; the first load's dist decides what was loaded.
    public static synchronized void load(boolean client) {
        Dist dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        if (loaded != null) {
            if (client && loaded != Dist.CLIENT) throw new IllegalStateException("The mods were loaded for the dedicated server; a client needs a fresh JVM");
            FMLEnvironment.dist = dist;
            return;
        }
        FMLEnvironment.dist = dist;
        loaded = dist;
        try {
            loadMods(client);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void loadMods(boolean client) throws IOException {
        bootstrapVanilla();
        IEventBus forgeBus = new EventBus();
        ForgeMod.register(forgeBus);
        List<IEventBus> buses = new ArrayList<>(List.of(forgeBus));
        List<ModEntry> mods = discover();
        mods.forEach(m -> ModList.get().addLoaded(m.id()));
        for (ModEntry m : mods) buses.add(construct(m));

        post(buses, new NewRegistryEvent());
        for (int i = 0; i < RegistryManager.registries().size(); i++) post(buses, new RegisterEvent(RegistryManager.registries().get(i)));
        post(buses, new RegisterCapabilitiesEvent());
        post(buses, new FMLCommonSetupEvent());
        Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new LinkedHashMap<>();
        post(buses, new EntityAttributeCreationEvent(attributes));
        attributes.forEach(DefaultAttributes::put);
        if (client) loadClient(buses);
        post(buses, new FMLLoadCompleteEvent());
    }

    private static void loadClient(List<IEventBus> buses) {
        post(buses, new RegisterParticleProvidersEvent(PARTICLE_PROVIDERS));
        post(buses, new EntityRenderersEvent.RegisterLayerDefinitions(ModelLayers.DEFINITIONS));
        Map<EntityType<?>, EntityRendererProvider<?>> providers = new LinkedHashMap<>();
        post(buses, new EntityRenderersEvent.RegisterRenderers(providers));
        // as a resource reload does: bake every layer, then make each renderer once
        ModelLayers.DEFINITIONS.forEach((location, definition) -> BAKED_LAYERS.put(location, definition.get().m_171564_()));
        Minecraft mc = Minecraft.m_91087_();
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(mc.m_91290_(), mc.m_91291_(), mc.m_91289_(), mc.m_91290_().m_234586_(), mc.m_91098_(), mc.m_167973_(), mc.f_91062_);
        providers.forEach((type, provider) -> RENDERERS.put(type, provider.m_174009_(context)));
        post(buses, new EntityRenderersEvent.AddLayers(new LinkedHashSet<>(List.of("default", "slim")), context));
        post(buses, new FMLClientSetupEvent());
    }

    private static void bootstrapVanilla() {
        net.minecraft.server.Bootstrap.bootStrap();
    }

    /**
     * Forge runs parallel dispatch events for the mods on worker threads; here every listener runs
     * in turn, then the enqueued work.
     */
    private static void post(List<IEventBus> buses, Event event) {
        for (IEventBus bus : buses) bus.post(event);
        if (event instanceof ParallelDispatchEvent p) p.runEnqueuedWork();
    }

    private static IEventBus construct(ModEntry m) {
        FMLJavaModLoadingContext ctx = new FMLJavaModLoadingContext(m.id());
        try {
            Class<?> main = Class.forName(m.main().getName(), true, m.main().getClassLoader());
            Constructor<?> k;
            Object[] args = {ctx};
            try {
                k = main.getDeclaredConstructor(FMLJavaModLoadingContext.class);
            } catch (NoSuchMethodException e) {
                k = main.getDeclaredConstructor();
                args = new Object[0];
            }
            k.setAccessible(true);
            k.newInstance(args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException r) throw r;
            if (e.getCause() instanceof Error r) throw r;
            throw new IllegalStateException("Constructing mod " + m.id(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Constructing mod " + m.id(), e);
        }
        for (Class<?> c : m.annotated()) {
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (s == null || !(s.modid().isEmpty() ? m.entryMod() : s.modid()).equals(m.id())
                    || !Arrays.asList(s.value()).contains(FMLEnvironment.dist)) continue;
            (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? ctx.getModEventBus() : MinecraftForge.EVENT_BUS).register(c);
        }
        return ctx.getModEventBus();
    }

    // Each META-INF/mods.toml names its mods; their @Mod classes sit in the same classpath entry.
    private static List<ModEntry> discover() throws IOException {
        ClassLoader cl = Loader.class.getClassLoader();
        Map<String, ModEntry> mods = new LinkedHashMap<>();
        for (URL url : Collections.list(cl.getResources("META-INF/mods.toml"))) {
            List<String> ids = modIds(url);
            List<Class<?>> annotated = scan(url, cl);
            for (String id : ids) {
                Class<?> main = annotated.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(id))
                        .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod(\"" + id + "\") class beside " + url));
                mods.putIfAbsent(id, new ModEntry(id, main, annotated, ids.get(0)));
            }
        }
        List<ModEntry> list = new ArrayList<>(mods.values());
        // Forge orders mods by their declared dependencies; here only mineminenomi goes first, and
        // the rest keep classpath order.
        list.sort(Comparator.comparing(m -> !m.id().equals("mineminenomi")));
        return list;
    }

    /**
     * A line scan, not a TOML parser as in Forge: only double-quoted modId lines under [[mods]]
     * are found.
     */
    private static List<String> modIds(URL url) throws IOException {
        List<String> ids = new ArrayList<>();
        String table = "";
        try (BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.startsWith("[")) table = line;
                else if (table.equals("[[mods]]") && line.matches("modId\\s*=\\s*\"[^\"]+\".*")) ids.add(line.substring(line.indexOf('"') + 1, line.indexOf('"', line.indexOf('"') + 1)));
            }
        }
        return ids;
    }

    // Classes of the entry that carry @Mod or @Mod.EventBusSubscriber, loaded without initialising them.
    private static List<Class<?>> scan(URL toml, ClassLoader cl) throws IOException {
        List<Class<?>> found = new ArrayList<>();
        try {
            if (toml.getProtocol().equals("jar")) {
                String path = toml.getPath();
                try (JarFile jar = new JarFile(Path.of(new URL(path.substring(0, path.indexOf("!/"))).toURI()).toFile())) {
                    for (JarEntry e : Collections.list(jar.entries()))
                        if (e.getName().endsWith(".class")) try (InputStream in = jar.getInputStream(e)) {
                            check(e.getName(), in.readAllBytes(), cl, found);
                        }
                }
            } else {
                Path root = Path.of(toml.toURI()).getParent().getParent();
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator)
                        check(root.relativize(p).toString().replace(File.separatorChar, '/'), Files.readAllBytes(p), cl, found);
                }
            }
        } catch (java.net.URISyntaxException e) {
            throw new IOException(e);
        }
        return found;
    }

    private static void check(String file, byte[] bytes, ClassLoader cl, List<Class<?>> found) {
        // Forge reads annotations with a bytecode scan and loads no class; here a byte search for
        // the Mod descriptor picks classes to load uninitialised.
        if (!new String(bytes, StandardCharsets.ISO_8859_1).contains(MOD_MARK)) return;
        try {
            Class<?> c = Class.forName(file.substring(0, file.length() - 6).replace('/', '.'), false, cl);
            if (c.isAnnotationPresent(Mod.class) || c.isAnnotationPresent(Mod.EventBusSubscriber.class)) found.add(c);
        } catch (ClassNotFoundException | LinkageError ignored) {
        }
    }
}
