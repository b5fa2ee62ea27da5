// Stand-in for cloth AutoConfig's ConfigData.
package me.shedaniel.autoconfig;

public interface ConfigData {
}
