/*
 * Animates rising emoji particles plus an optional anchor particle, driven frame by frame through
 * the Choreographer. doFrame advances the physics using wall-clock time and drops particles that
 * leave the top of the bounds. It reposts itself while anything remains and invalidates, so draw
 * renders the anchor and then each list particle. drawParticle builds an icon from the particle's
 * emoji, size and angle, then places it with a rotation and a translation chosen by the angle
 * range.
 */
package o;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.Choreographer;

import java.util.ArrayList;
import java.util.List;

public final class ParticleDrawable extends Drawable implements Choreographer.FrameCallback {
	/**
	 * Set to false by doFrame once no anchor and no particles remain, which is also when frame
	 * callbacks stop.
	 */
	public boolean running;
	public Particle anchorParticle;
	public final List<Particle> particles;
	/**
	 * Scratch list that collects particles for removal, so the main list is not changed while it
	 * is being iterated.
	 */
	public final List<Particle> expiredParticles;
	public final TextPaint paint;
	/**
	 * A value of 0 means there was no previous frame, so the first frame only records the time.
	 */
	public long lastFrameTime;
	public Drawable particleIcon;
	public final Context context;
	/**
	 * A separate Rect from getBounds(); only its width and center are read here.
	 */
	public final Rect bounds;
	public final int minParticleSize;
	public final int maxParticleSize;
	public final int anchorOffset;

	public ParticleDrawable(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		this.context = context;
		this.minParticleSize = context.getResources().getDimensionPixelSize(R.dimen.slider_particle_system_particle_min_size);
		this.maxParticleSize = context.getResources().getDimensionPixelSize(R.dimen.slider_particle_system_particle_max_size);
		this.anchorOffset = context.getResources().getDimensionPixelSize(R.dimen.slider_particle_system_anchor_offset);
		this.particles = new ArrayList();
		this.expiredParticles = new ArrayList();
		this.bounds = new Rect();
		this.paint = new TextPaint(1);
	}

	public final void drawParticle(Canvas canvas, Particle particle) {
		// Overwritten on every call, so it holds the icon of the last particle drawn.
		this.particleIcon = EmojiDrawableFactory.create(this.context, particle.mainEmoji, particle.size, particle.angle);
		float angle = particle.angle;
		// Each particle's rotation and translation are undone after it is drawn, so the next
		// particle starts from the canvas as it was.
		int saveCount = canvas.save();
		// Example for angles within ±30: with bounds width 400 and x 220, x−200 gives 20, which is
		// raised to the floor of 50, and a negative angle adds 100 more.
		if (angle >= -30.0f && angle <= 30.0f) {
			float x = particle.x - (((float) this.bounds.width()) / 2);
			float newX = x < 50.0f ? 50.0f : x;
			if (particle.angle < 0.0f) {
				newX += 100;
			}
			canvas.rotate(particle.angle, this.bounds.centerX(), particle.y);
			canvas.translate(newX, particle.y + particle.offset - 150 - (particle.size / 2.0f));
			Drawable drawable = this.particleIcon;
			if (drawable != null) {
				drawable.draw(canvas);
			}
			canvas.restoreToCount(saveCount);
			return;
		}
		int offset2 = 150;
		// Angles above 30 and up to 90 subtract −150 instead of 150, placing the icon 300 further
		// along y than other angles outside ±30; this branch floors x at 100.
		if (angle > 30.0f && angle <= 90.0f) {
			offset2 = -150;
		}
		float x2 = particle.x - (((float) this.bounds.width()) / 2);
		float newX2 = x2 < 100.0f ? 100.0f : x2;
		canvas.rotate(particle.angle, this.bounds.exactCenterX(), particle.y);
		canvas.translate(newX2, particle.y + particle.offset - offset2 - (particle.size / 2.0f));
		Drawable drawable2 = this.particleIcon;
		if (drawable2 != null) {
			drawable2.draw(canvas);
		}
		canvas.restoreToCount(saveCount);
	}

	@Override
	public void doFrame(long frameTimeNanos) {
		Particle particle = this.anchorParticle;
		if (particle != null) {
			// Bobs the anchor: the sine argument advances one degree per 8 ms of integer time, so
			// a full cycle takes 2880 ms and the offset swings between −16 and 16, minus
			// anchorOffset.
			particle.offset = (float) (Math.sin(Math.toRadians(System.currentTimeMillis() / 8)) * 16.0d - this.anchorOffset);
		}
		long currentFrameTime = System.currentTimeMillis();
		long j = this.lastFrameTime;
		if (j != 0) {
			// For example, frames 16 ms apart give timeDelta 0.016, which adds 16 to speed and
			// moves y up by speed×0.016.
			float timeDelta = ((float) (currentFrameTime - j)) / 1000.0f;
			for (Particle particle2 : this.particles) {
				particle2.speed += 1000 * timeDelta;
				particle2.y -= particle2.speed * timeDelta;
				// Expires a particle once it is more than twice its size above the top of
				// getBounds(), or if its size is negative.
				if (particle2.y < getBounds().top - (2 * particle2.size) || particle2.size < 0.0f) {
					this.expiredParticles.add(particle2);
				}
			}
			if (!this.expiredParticles.isEmpty()) {
				this.particles.removeAll(this.expiredParticles);
				this.expiredParticles.clear();
			}
		}
		this.lastFrameTime = currentFrameTime;
		// Keeps posting frames while an anchor or any particle exists; otherwise the animation
		// stops because nothing is posted.
		if (this.anchorParticle == null && this.particles.isEmpty()) {
			this.running = false;
		} else {
			Choreographer.getInstance().postFrameCallback(this);
		}
		invalidateSelf();
	}

	@Override
	public void draw(Canvas canvas) {
		Intrinsics.checkNotNullParameter(canvas, "canvas");
		Particle particle = this.anchorParticle;
		if (particle != null) {
			// The anchor is drawn first, so list particles paint over it, and later ones paint
			// over earlier ones.
			drawParticle(canvas, particle);
		}
		int i = 0;
		// Walks indices 0 through size−1 inclusive; an empty list draws nothing.
		int size = this.particles.size() - 1;
		if (0 <= size) {
			while (true) {
				int i2 = i + 1;
				drawParticle(canvas, this.particles.get(i));
				if (i2 > size) {
					return;
				} else {
					i = i2;
				}
			}
		}
	}

	@Override
	public void setAlpha(int alpha) {
		this.paint.setAlpha(alpha);
		invalidateSelf();
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		this.paint.setColorFilter(colorFilter);
		invalidateSelf();
	}

	@Override
	public int getOpacity() {
		return -3;
	}

	/**
	 * Mutable state of one particle: position, vertical speed, size, rotation angle, extra y
	 * offset, and the emoji text its icon is built from.
	 */
	public static final class Particle {
		public float angle;
		public float offset;
		public float size;
		public float speed;
		public final String mainEmoji;
		public float x;
		public float y;

		public Particle(String str) {
			Intrinsics.checkNotNullParameter((Object) str, "mainEmoji");
			this.mainEmoji = str;
		}
	}
}
