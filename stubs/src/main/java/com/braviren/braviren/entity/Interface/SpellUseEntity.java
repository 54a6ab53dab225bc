// Stand-in for the companion library's SpellUseEntity: marks an entity that casts spells.
package com.braviren.braviren.entity.Interface;

public interface SpellUseEntity {
}
