/*
 * Declares a single boolean query, specialAction, for implementing entities.
 */
package com.braviren.warwither.entity;

public interface WarWitherAboutEntity {

    boolean specialAction();

}
