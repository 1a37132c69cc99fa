package core;

import builder.ClientBuilder;
import launch.AdLauncher;

/** Stand-in for the Play services API descriptor: a name, the client builder and its key. */
public final class ApiDescriptor {
    public final String name;
    public final ClientBuilder builder;
    public final AdLauncher key;

    public ApiDescriptor(String name, ClientBuilder builder, AdLauncher key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }
}
