// Stand-in for the companion library's entity.BravirenEntity: an entity that belongs to a named faction.
package com.braviren.braviren.entity;

public interface BravirenEntity {
    String getFactionTypeName();
}
