// A stand-in for Minecraft, Forge and Mine Mine no Mi: placeholder
package standin;
public class Placeholder {}
