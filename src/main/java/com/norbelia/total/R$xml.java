/*
 * Maps XML resource names to integer identifiers held in mutable public static fields that other
 * code reads by name.
 */
package com.norbelia.total;

public final class R$xml {
  public static int ag_file_paths = 2132148224;

  public static int ag_network_config_charles = 2132148225;

  public static int ag_network_config_release = 2132148226;

  public static int pangle_file_paths = 2132148227;

  public static int ps_file_paths = 2132148228;

  public static int update_file_paths = 2132148230;
}
