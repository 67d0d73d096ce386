/*
 * Spawns a stationary entity that cannot be hurt. After a configured delay it triggers one
 * explosion. From then on it sweeps an expanding shockwave ring outward and draws a particle
 * mushroom cloud on the server. tick drives all of it: it compares the entity's age with the
 * nuclear_bomb config, flips detonated once, and passes the ticks since detonation to
 * applyShockwave and emitCloud. shockwaveHit lasts across ticks, so each entity is struck at most
 * once, and the entity removes itself when its age since spawn reaches cloud_lifetime_ticks.
 */
package net.dradabex.craftz.betterExplosives.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.dradabex.craftz.betterExplosives.config.BetterExplosivesConfig;
import net.dradabex.craftz.betterExplosives.register.BetterExplosivesEntities;
import net.dradabex.craftz.betterExplosives.register.BetterExplosivesSounds;

public class NuclearExplosionEntity extends Entity {
    /**
     * Set on the first server tick whose age reaches detonation_delay_ticks; it limits the
     * explosion to one and enables the shockwave and cloud on every tick after that.
     */
    private boolean detonated = false;
    // Entities already hit by the shockwave ring — prevents re-applying
    // damage/knockback every tick as the ring sweeps past an entity.
    private final Set<UUID> shockwaveHit = new HashSet<>();

    private static final DustParticleOptions DUST_PALE = new DustParticleOptions(0xF2CE82, 4.0f);
    private static final DustParticleOptions DUST_ORANGE = new DustParticleOptions(0xE38327, 4.0f);
    private static final DustParticleOptions DUST_DARK = new DustParticleOptions(0xA85518, 4.0f);
    private static final DustParticleOptions FIRE_CORE = new DustParticleOptions(0xFFDC46, 4.0f);

    public NuclearExplosionEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
        this.noPhysics = true;
    }

    public NuclearExplosionEntity(Level level, double x, double y, double z) {
        this(BetterExplosivesEntities.NUCLEAR_EXPLOSION, level);
        this.setPos(x, y, z);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected void readAdditionalSaveData(ValueInput valueInput) {
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput valueOutput) {
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        return false;
    }

    @Override
    public void tick() {
        super.tick();

        BetterExplosivesConfig.NuclearBombConfig cfg = BetterExplosivesConfig.get().nuclear_bomb;

        // The shockwave + mushroom cloud run on the server; particles are sent to
        // the client via sendParticles. DustParticleOptions carries the colour, so
        // no extra sync is needed.
        if (this.level() instanceof ServerLevel serverLevel) {
            int t = this.tickCount;

            if (!detonated && t >= cfg.detonation_delay_ticks) {
                detonated = true;
                // Vanilla explosion at explosion_power with TNT-style block interaction; the
                // shockwave below is separate and reaches shockwave_radius whatever this power is.
                serverLevel.explode(this, this.getX(), this.getY(), this.getZ(), cfg.explosion_power, Level.ExplosionInteraction.TNT);
                serverLevel.playSound(null, this.getX(), this.getY(), this.getZ(), BetterExplosivesSounds.AIRSTRIKE_EFFECT, SoundSource.MASTER, 4.0f, 0.5f);
                // Initial detonation burst.
                for (int i = 0; i < 14; i++) {
                    serverLevel.sendParticles(ParticleTypes.EXPLOSION_EMITTER,
                            this.getX() + (this.random.nextDouble() - 0.5) * 14.0,
                            this.getY() + this.random.nextDouble() * 6.0,
                            this.getZ() + (this.random.nextDouble() - 0.5) * 14.0,
                            1, 0, 0, 0, 0);
                }
            }

            if (detonated) {
                int sinceDetonation = t - cfg.detonation_delay_ticks;
                applyShockwave(cfg, sinceDetonation);
                emitCloud(serverLevel, sinceDetonation);
            }

            // Checked after the cloud step, so the final tick still emits. A lifetime below
            // detonation_delay_ticks removes the entity before it ever detonates, and an equal one
            // detonates and removes it on the same tick.
            if (t >= cfg.cloud_lifetime_ticks) {
                this.discard();
            }
        }
    }

    private void applyShockwave(BetterExplosivesConfig.NuclearBombConfig cfg, int sinceDetonation) {
        // Active from detonation through the tick where sinceDetonation equals the duration,
        // inclusive.
        if (sinceDetonation < 0 || sinceDetonation > cfg.shockwave_duration_ticks) return;
        // A zero duration would make progress 0/0 below, so it stops here, as does a radius that
        // leaves nothing to hit.
        if (cfg.shockwave_radius <= 0 || cfg.shockwave_duration_ticks <= 0) return;

        double progress = (double) sinceDetonation / cfg.shockwave_duration_ticks;
        // Example: duration 40 and radius 100, at 10 ticks in, give progress 0.25 and a shell from
        // 21 to 25 blocks; a front faster than 4 blocks per tick leaves gaps between the shells of
        // successive ticks.
        double radius = progress * cfg.shockwave_radius;
        // Four-block-wide ring so entities between ticks are still caught.
        double innerRadius = Math.max(0.0, radius - 4.0);

        ServerLevel serverLevel = (ServerLevel) this.level();
        AABB box = new AABB(this.getX() - radius, this.getY() - radius, this.getZ() - radius,
                this.getX() + radius, this.getY() + radius, this.getZ() + radius);

        DamageSource source = this.level().damageSources().explosion(this, this);

        for (Entity e : this.level().getEntities(this, box, other -> other != this)) {
            UUID id = e.getUUID();
            // An entity's UUID stays in the set for this entity's whole life, so each is hit at
            // most once.
            if (shockwaveHit.contains(id)) continue;

            double dist = Math.sqrt(e.distanceToSqr(this.getX(), this.getY(), this.getZ()));
            if (dist < innerRadius || dist > radius) continue;

            shockwaveHit.add(id);

            Vec3 dir = e.position().subtract(this.getX(), this.getY(), this.getZ());
            // An entity at the exact centre has no outward direction, so it is pushed straight up
            // instead.
            if (dir.lengthSqr() < 1.0E-4) {
                dir = new Vec3(0.0, 1.0, 0.0);
            }
            dir = dir.normalize();
            // falloff is 1 at the centre and 0 at shockwave_radius, and it stays in 0..1 because
            // dist never exceeds radius; e.g. dist 23 of 100 gives 0.77 and strength 1.925.
            double falloff = 1.0 - (dist / cfg.shockwave_radius);
            double strength = 2.5 * falloff;
            // Using the absolute y plus a fixed 0.6 lift throws entities below the centre upward
            // too; e.g. dir (0.6, -0.8, 0) at strength 1.925 gives (1.155, 2.14, 0).
            Vec3 kb = new Vec3(dir.x * strength, Math.abs(dir.y) * strength + 0.6, dir.z * strength);
            e.pushFromExplosion(kb);

            if (e instanceof LivingEntity living) {
                float dmg = (float) (cfg.shockwave_damage * falloff);
                // Skipped when shockwave_damage is not positive or the entity is exactly at
                // shockwave_radius; the knockback has already been applied either way.
                if (dmg > 0) {
                    living.hurtServer(serverLevel, source, dmg);
                }
            }
        }
    }

    /**
     * Sends this tick's cloud particles, rebuilt each tick from the ticks since detonation: a
     * ground ring, an early fireball, a rising stem, a sine-profiled dome, a dark lip and an apex
     * puff.
     */
    private void emitCloud(ServerLevel sl, int sinceDetonation) {
        if (sinceDetonation < 0) return;

        BetterExplosivesConfig.NuclearBombConfig cfg = BetterExplosivesConfig.get().nuclear_bomb;

        double cx = this.getX();
        double cy = this.getY();
        double cz = this.getZ();

        double H = cfg.cloud_height;
        double R = cfg.cloud_radius;

        // Tunable timeline (ticks after detonation).
        float rise = Mth.clamp(sinceDetonation / 50.0f, 0.0f, 1.0f);           // stem rises
        // The stem reaches full height 50 ticks after detonation and the base ring full width at
        // 45; the dome starts at 25 and reaches cloud_radius at 85.
        float capGrow = Mth.clamp((sinceDetonation - 25) / 60.0f, 0.0f, 1.0f); // dome swells
        float baseGrow = Mth.clamp(sinceDetonation / 45.0f, 0.0f, 1.0f);       // base ring widens

        // The cloud's last stretch fades it out instead of ending abruptly: fewer
        // and fewer particles are emitted over the final 140 ticks.
        int fadeStart = Math.max(1, cfg.cloud_lifetime_ticks - 140);
        // Example: lifetime 600 gives fadeStart 460, and at age 530 fade is 0.5 and keep 0.625.
        // keep stays above 0.25 until the cutoff, and a lifetime of 141 or less starts fading at
        // age 1.
        float fade = Mth.clamp((this.tickCount - fadeStart) / 140.0f, 0.0f, 1.0f);
        if (fade >= 1.0f) return;
        double keep = 1.0 - 0.75 * fade;

        double topY = cy + rise * H;
        double baseR = Mth.lerp(baseGrow, 5.0f, (float) (R * 0.9));

        // 1) Base ring — dust spreading out along the ground.
        for (int i = 0; i < 26; i++) {
            // Drops the particle with probability 1 - keep; the same gate thins the stem, dome and
            // lip but not the fireball or apex puff.
            if (this.random.nextDouble() > keep) continue;
            double a = this.random.nextDouble() * Math.PI * 2.0;
            double r = baseR * (0.35 + 0.65 * this.random.nextDouble());
            double px = cx + Math.cos(a) * r;
            double pz = cz + Math.sin(a) * r;
            double py = cy + this.random.nextDouble() * 4.0;
            DustParticleOptions dust = this.random.nextInt(3) == 0 ? DUST_PALE
                    : this.random.nextBoolean() ? DUST_ORANGE : DUST_DARK;
            sl.sendParticles(dust, px, py, pz, 1, 0.8, 0.5, 0.8, 0.01);
        }

        // Fireball core right after detonation.
        if (sinceDetonation <= 26) {
            // fl falls from 1 at detonation to 0 at tick 26, shrinking the fireball's spread from
            // 4.5 to 0.5 blocks and its height from 5 to 0.
            float fl = 1.0f - (sinceDetonation / 26.0f);
            for (int i = 0; i < 14; i++) {
                double a = this.random.nextDouble() * Math.PI * 2.0;
                double r = (0.5 + 4.0 * fl) * this.random.nextDouble();
                double px = cx + Math.cos(a) * r;
                double pz = cz + Math.sin(a) * r;
                double py = cy + 0.5 + this.random.nextDouble() * 5.0 * fl;
                sl.sendParticles(FIRE_CORE, px, py, pz, 1, 0.5, 0.5, 0.5, 0.02);
                sl.sendParticles(ParticleTypes.LARGE_SMOKE, px, py + 1.5, pz, 1, 0.5, 0.7, 0.5, 0.01);
            }
        }

        // 2) Mushroom stem — rises between base and cap.
        int stemRings = Math.max(1, Math.min(26, (int) (rise * (H * 0.32))));
        // Example: cloud_height 60 at half rise gives (int) 9.6 = 9, so ten rings of up to nine
        // particles; the minimum of 1 also keeps f from dividing by zero.
        for (int ry = 0; ry <= stemRings; ry++) {
            float f = (float) ry / stemRings;
            double y = cy + f * (topY - cy);
            double radius = Mth.lerp(f, (float) (R * 0.32), (float) (R * 0.14));
            for (int k = 0; k < 9; k++) {
                if (this.random.nextDouble() > keep) continue;
                double a = k / 9.0 * Math.PI * 2.0 + ry * 0.5 + this.random.nextDouble() * 0.4;
                double wob = (this.random.nextDouble() - 0.5) * radius * 0.6;
                double rr = radius + wob;
                double px = cx + Math.cos(a) * rr;
                double pz = cz + Math.sin(a) * rr;
                DustParticleOptions dust = this.random.nextInt(3) == 0 ? DUST_DARK : DUST_ORANGE;
                sl.sendParticles(dust, px, y, pz, 1, 0.3, 0.4, 0.3, 0.01);
            }
        }

        // 3) Dome — only once capGrow > 0.
        if (capGrow <= 0.0f) return;
        double capR = R * capGrow;
        // Dome built as stacked rings whose radius follows a sine profile.
        double capH = capR * 1.05;
        int domeRings = 9;
        for (int dr = 0; dr <= domeRings; dr++) {
            float rf = (float) dr / domeRings;
            // Rings start slightly below the stem top and climb capH upward.
            double ringY = topY - capR * 0.10 + rf * capH;
            // Sine profile: rf 0 gives about 0.51 capR, the widest ring (capR) is near rf 0.41,
            // and rf 1 narrows to about 0.09 capR, rounding the top.
            double ringR = capR * Math.sin((0.17 + 0.80 * rf) * Math.PI);
            int pts = Math.min(44, Math.max(10, (int) (ringR * 1.0)));
            for (int k = 0; k < pts; k++) {
                if (this.random.nextDouble() > keep) continue;
                double a = k / (double) pts * Math.PI * 2.0 + dr * 0.35;
                double wob = (this.random.nextDouble() - 0.5) * capR * 0.12;
                double rr = ringR + wob;
                double px = cx + Math.cos(a) * rr;
                double pz = cz + Math.sin(a) * rr;
                DustParticleOptions dust;
                // The top two rings mix FIRE_CORE and DUST_PALE, rings 4 to 7 mix DUST_PALE and
                // DUST_ORANGE, and the lower four mix DUST_ORANGE and DUST_DARK.
                if (rf > 0.80) {
                    dust = this.random.nextInt(4) == 0 ? FIRE_CORE : DUST_PALE;
                } else if (rf > 0.40) {
                    dust = this.random.nextBoolean() ? DUST_PALE : DUST_ORANGE;
                } else {
                    dust = this.random.nextBoolean() ? DUST_ORANGE : DUST_DARK;
                }
                sl.sendParticles(dust, px, ringY, pz, 1, 0.5, 0.5, 0.5, 0.01);
            }
        }

        // 4) Cap lip — dark ring around the dome's rim.
        int lipPts = Math.min(60, Math.max(12, (int) (capR * 1.2)));
        // Uses 1.2 points per block of capR, clamped to 12..60, placed at 96% of capR and 28% up
        // the dome with up to 1 block of vertical jitter either way.
        for (int k = 0; k < lipPts; k++) {
            if (this.random.nextDouble() > keep) continue;
            double a = k / (double) lipPts * Math.PI * 2.0;
            double px = cx + Math.cos(a) * (capR * 0.96);
            double pz = cz + Math.sin(a) * (capR * 0.96);
            sl.sendParticles(DUST_DARK, px, topY + capH * 0.28 + (this.random.nextDouble() - 0.5) * 2.0, pz,
                    1, 0.4, 0.4, 0.4, 0.01);
        }

        // 5) Crowning puff at the dome apex.
        sl.sendParticles(FIRE_CORE, cx, topY + capH, cz, 2, 0.8, 0.6, 0.8, 0.01);
    }
}
