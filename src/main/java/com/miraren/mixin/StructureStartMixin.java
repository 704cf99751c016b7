/*
 * Redirects the StructurePiece.generate call inside class_3449's place method. The piece is still
 * generated with the original arguments. Then StructureBlockModifiers.afterPiece receives the
 * world, the start's method_16656 value, the piece and the chunk box. The modifier thus runs once
 * per piece for each chunk placed, after that piece's blocks are written.
 */
package com.miraren.mixin;

import com.miraren.worldgen.modifier.StructureBlockModifiers;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2794;
import net.minecraft.class_3341;
import net.minecraft.class_3443;
import net.minecraft.class_3449;
import net.minecraft.class_5138;
import net.minecraft.class_5281;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Runs {@link StructureBlockModifiers#afterPiece} right after each structure piece is placed in a chunk.
 */
@Mixin(class_3449.class)
public class StructureStartMixin {
    @Redirect(method = "place", at = @At(value = "INVOKE", target = "Lnet/minecraft/structure/StructurePiece;generate(Lnet/minecraft/world/StructureWorldAccess;Lnet/minecraft/world/gen/StructureAccessor;Lnet/minecraft/world/gen/chunk/ChunkGenerator;Lnet/minecraft/util/math/random/Random;Lnet/minecraft/util/math/BlockBox;Lnet/minecraft/util/math/ChunkPos;Lnet/minecraft/util/math/BlockPos;)V"))
    private void mrpg$afterPiece(class_3443 piece, class_5281 world, class_5138 structureAccessor, class_2794 chunkGenerator,
                                 class_5819 random, class_3341 chunkBox, class_1923 chunkPos, class_2338 pivot) {
        // A redirect replaces the original call, so this line is what still generates the piece;
        // without it pieces would not be built.
        piece.method_14931(world, structureAccessor, chunkGenerator, random, chunkBox, chunkPos, pivot);
        // The cast through Object is needed because the mixin class is not a class_3449 at compile
        // time; at run time this is the instance being placed.
        StructureBlockModifiers.afterPiece(world, ((class_3449) (Object) this).method_16656(), piece, chunkBox);
    }
}
