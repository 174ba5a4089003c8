// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.particles.data;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import org.joml.Vector3f;

// Particle options of the mod's simple particles: life, size, colour, rotation.
public class SimpleParticleData implements ParticleOptions {
	private final ParticleType<?> type;
	private int life = 20;
	private float size = 1, red = 1, green = 1, blue = 1, alpha = 1;
	private boolean scaleDecay = true;
	private Vector3f rotation = new Vector3f();

	public SimpleParticleData(ParticleType<?> type) { this.type = type; }

	public ParticleType<?> getType() { return type; }

	public void setLife(int life) { this.life = life; }
	public void setSize(float size) { this.size = size; }
	public void setColor(float r, float g, float b, float a) { red = r; green = g; blue = b; alpha = a; }
	public void setHasScaleDecay(boolean decay) { this.scaleDecay = decay; }
	public void setRotation(Vector3f rotation) { this.rotation = rotation; }
}
