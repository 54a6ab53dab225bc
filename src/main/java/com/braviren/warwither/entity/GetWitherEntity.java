/*
 * Exposes per-head world coordinates and the current and previous X and Y rotation arrays of a
 * multi-headed entity, with positions selected by head index.
 */
package com.braviren.warwither.entity;

public interface GetWitherEntity {
    double getHeadXWarWither(int headIndex);

    double getHeadYWarWither(int headIndex);

    double getHeadZWarWither(int headIndex);

    float[] getXRotHeadsWarWither();

    float[] getYRotHeadsWarWither();

    float[] getXRotOHeadsWarWither();

    float[] getYRotOHeadsWarWither();
}
