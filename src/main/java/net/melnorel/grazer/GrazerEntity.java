/*
 * A grazer entity with no behaviour of its own: the constructor passes the entity type and world
 * straight to NomadEntity.
 */
package net.melnorel.grazer;

import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1937;
import net.melnorel.nomad.NomadEntity;

public class GrazerEntity extends NomadEntity {

	public GrazerEntity(class_1299<? extends class_1314> entityType, class_1937 world) 
	{
		super(entityType, world);
	}

}
