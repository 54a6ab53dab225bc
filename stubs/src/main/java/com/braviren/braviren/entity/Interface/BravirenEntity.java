// Stand-in for the companion library's Interface.BravirenEntity: marks an entity of a Braviren mod.
package com.braviren.braviren.entity.Interface;

public interface BravirenEntity {
}
