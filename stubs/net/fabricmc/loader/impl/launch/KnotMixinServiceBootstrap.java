// Stand-in for Fabric Loader's Mixin service bootstrap for Knot: names the service Mixin is to use.
package net.fabricmc.loader.impl.launch;

import org.spongepowered.asm.service.IMixinServiceBootstrap;

public class KnotMixinServiceBootstrap implements IMixinServiceBootstrap {
    @Override public String getName() { return "Knot"; }
    @Override public String getServiceClassName() { return KnotMixinService.class.getName(); }
    @Override public void bootstrap() { }
}
