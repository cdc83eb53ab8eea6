// Stand-in for FML.
package net.neoforged.api.distmarker;
public enum Dist { CLIENT }
