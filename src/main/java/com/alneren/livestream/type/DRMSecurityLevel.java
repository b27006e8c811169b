package com.alneren.livestream.type;

/**
 * The DRM security levels of the live stream schema, matched by name against MediaDrm's
 * "securityLevel" property (common.DrmAttributesResolver).
 */
public enum DRMSecurityLevel {
  LEVEL_1,
  LEVEL_2,
  LEVEL_3
}
