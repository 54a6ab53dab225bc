// Stand-in for Minecraft 1.20.1's PartDefinition: a node of the model tree with its boxes, pose and children.
package net.minecraft.client.model.geom.builders;

import java.util.*;
import net.minecraft.client.model.geom.*;

public class PartDefinition {
    private final List<float[]> cubes;
    private final PartPose pose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(List<float[]> cubes, PartPose pose) { this.cubes = cubes; this.pose = pose; }

    public PartDefinition m_171599_(String name, CubeListBuilder builder, PartPose pose) {
        PartDefinition child = new PartDefinition(List.copyOf(builder.cubes), pose);
        children.put(name, child);
        return child;
    }

    public ModelPart m_171583_(int texW, int texH) {
        Map<String, ModelPart> parts = new LinkedHashMap<>();
        children.forEach((name, child) -> parts.put(name, child.m_171583_(texW, texH)));
        ModelPart part = new ModelPart(cubes.stream().map(c -> CubeListBuilder.bake(c, texW, texH)).toList(), parts);
        // Sets the pose straight onto the part. Unlike Minecraft, the part keeps no stored initial
        // pose to reset to.
        part.m_104227_(pose.f_171405_, pose.f_171406_, pose.f_171407_);
        part.f_104203_ = pose.f_171408_; part.f_104204_ = pose.f_171409_; part.f_104205_ = pose.f_171410_;
        return part;
    }
}
