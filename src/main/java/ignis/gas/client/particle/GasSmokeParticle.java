package ignis.gas.client.particle;

import com.mojang.blaze3d.systems.RenderSystem;

import ignis.gas.client.GasClientMod;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

/**
 * Gas particle lifecycle. Its size grows over 10 ticks, it drifts within MAX_SPREAD_RADIUS of its
 * spawn point, and it rises in its last 20 ticks. It is removed 5 blocks above spawn, past 32
 * blocks from the player, near a held lamp, or 1000 ticks after its duration.
 */
public class GasSmokeParticle extends class_4003 {
    private final double spawnX;
    private final double spawnY;
    private final double spawnZ;
    private final float horizontalSpread;
    private final float verticalSpread;
    private final float speed;
    private final float maxScale;
    private boolean isAscending = false; // Флаг для контроля вертикального подъема

    // Максимальное расстояние распространения частицы по X и Z (в блоках)
    public static double MAX_SPREAD_RADIUS = 20.0;

    // Дистанция прорисовки
    public static double RENDER_DISTANCE = 256.0;

    // Максимальная дистанция от игрока для прорисовки частиц
    public static final double MAX_PLAYER_DISTANCE = 32.0; // Радиус сферы вокруг игрока

    protected GasSmokeParticle(class_638 world, double x, double y, double z,
                               double vx, double vy, double vz,
                               float scale, float red, float green, float blue,
                               float maxAlpha, int duration, float horizontalSpread,
                               float verticalSpread, float speed,
                               class_4002 spriteProvider) {
        // The velocities are reassigned below, so the particle moves exactly at the values passed
        // in.
        super(world, x, y, z, vx, vy, vz);

        // Отключаем коллизию
        this.field_3862 = false;

        // Проверяем блок, на котором находится частица
        class_2338 pos = new class_2338((int) Math.floor(this.field_3874), (int) Math.floor(this.field_3854), (int) Math.floor(this.field_3871));
        class_2680 state = world.method_8320(pos);
        class_265 collisionShape = state.method_26220(world, pos);

        // Поднимаем частицу из твердых блоков
        int attempts = 0;
        int maxAttempts = 100;
        // This climbs at most 100 blocks until the collision shape is empty, mirroring the type-2
        // search in the packet handler.
        while (!collisionShape.method_1110() && attempts < maxAttempts) {
            y += 1.0;
            pos = new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
            state = world.method_8320(pos);
            collisionShape = state.method_26220(world, pos);
            attempts++;
        }

        // The particle is only marked for removal here. Construction still completes with y left
        // 100 blocks higher.
        if (attempts >= maxAttempts) {
            this.method_3085(); // Удаляем частицу, если не нашли свободное место
        }

        // Position and spawnY both use the raised y, so the 5-block removal height counts from the
        // first free block.
        this.field_3854 = y;
        this.field_3838 = y; // Синхронизируем предыдущую позицию

        this.field_3852 = vx;
        this.field_3869 = vy;
        this.field_3850 = vz;

        // Устанавливаем соответствующие размеры и прозрачность частицы
        this.maxScale = scale;
        this.field_17867 = 0.0f; // Начальный размер - 0, увеличится с возрастом
        this.field_3861 = red;
        this.field_3842 = green;
        this.field_3859 = blue;
        this.field_3841 = 0.5f; // Начальная прозрачность

        // This is the duration from GasClientMod.currentDuration. The tick logic compares the age
        // field_3866 against it.
        this.field_3847 = duration;

        // Гравитация не используется, но оставим маленькое значение
        this.field_3844 = 0.00005f;

        this.horizontalSpread = horizontalSpread;
        this.verticalSpread = verticalSpread;
        this.speed = speed;

        // Сохраняем изначальную позицию спавна
        this.spawnX = x;
        this.spawnY = y;
        this.spawnZ = z;

        this.method_18142(spriteProvider);
    }

    /**
     * Depth writes are off only around this particle's draw. depthMask(true) afterwards assumes
     * writes were on before.
     */
    @Override
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        // Отключаем запись в буфер глубины, чтобы избежать проблем с прозрачностью
        RenderSystem.depthMask(false);
        // The constants 770 and 771 are the GL values for SRC_ALPHA and ONE_MINUS_SRC_ALPHA.
        RenderSystem.blendFunc(770, 771); // SRC_ALPHA, ONE_MINUS_SRC_ALPHA

        super.method_3074(vertexConsumer, camera, tickDelta);

        RenderSystem.blendFunc(770, 771);
        RenderSystem.depthMask(true);
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Override
    public void method_3070() {
        // The previous position is stored before moving so rendering can interpolate between
        // ticks.
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;

        this.field_3866++;

        // Увеличение размера в первые 10 тиков
        int growTicks = 10;
        // Подъём начинается за 20 тиков до конца жизни
        int ascentTicks = 20;
        // For example, with duration 100 the ascent starts at tick 81. If duration is 20 or less,
        // the particle ascends from its first tick.
        int ascentStart = this.field_3847 - ascentTicks;

        // For example, at tick 5 of 10 with maxScale 3 the size is 1.5.
        if (this.field_3866 <= growTicks) {
            // Плавное увеличение размера в первые 10 тиков
            this.field_17867 = ((float) this.field_3866 / growTicks) * this.maxScale;
        } else {
            // Фиксированный размер после достижения максимума
            this.field_17867 = this.maxScale;
        }

        // В конце жизни начинаем подниматься вверх
        if (this.field_3866 > ascentStart) {
            isAscending = true;
        }

        // Проверка дистанции от игрока
        class_310 client = class_310.method_1551();
        // With no player, the distance cull and the lamp checks are skipped.
        if (client.field_1724 != null) {
            class_243 playerPos = client.field_1724.method_19538();
            class_243 particlePos = new class_243(this.field_3874, this.field_3854, this.field_3871);
            double dist = particlePos.method_1022(playerPos);

            // Удаляем частицу, если она слишком далеко от игрока
            if (dist > MAX_PLAYER_DISTANCE) {
                // Spawn points are accepted up to view distance plus 20 blocks, yet anything more
                // than 32 blocks from the player is removed on its first tick.
                this.method_3085();
                return;
            }
        }

        // Логика для движения частицы
        if (isAscending) {
            // Движение вверх
            this.field_3869 = 0.01; // Постоянная маленькая скорость вверх
        } else {
            // Горизонтальное движение с ограничением дистанции
            // Считаем расстояние от спавна по X и Z
            double distance = Math.sqrt(
                    Math.pow(this.field_3874 - spawnX, 2) +
                            Math.pow(this.field_3871 - spawnZ, 2)
            );

            // Если частица превышает максимальную дистанцию
            if (distance > MAX_SPREAD_RADIUS) {
                // Двигаем частицу в сторону центра (spawnX, spawnZ)
                double directionX = spawnX - this.field_3874;
                double directionZ = spawnZ - this.field_3871;

                // Нормализуем направление
                double directionMagnitude = Math.sqrt(directionX * directionX + directionZ * directionZ);
                // This branch only runs when the distance exceeds MAX_SPREAD_RADIUS, so the
                // magnitude is never zero.
                directionX /= directionMagnitude;
                directionZ /= directionMagnitude;

                // Устанавливаем скорость в направлении центра
                this.field_3852 = directionX * 0.01;
                this.field_3850 = directionZ * 0.01;
            } else {
                // Во время расширения: увеличиваем хаос в движении
                this.field_3852 += (Math.random() - 0.5) * 0.03;
                // Each tick adds up to ±0.015 to both horizontal components and up to ±0.005 to
                // the vertical one.
                this.field_3850 += (Math.random() - 0.5) * 0.03;
                this.field_3869 += (Math.random() - 0.5) * 0.01;

                // Ограничиваем максимальную скорость
                double maxSpeed = 0.05;
                // The clamp runs before the first move, so a type-1 launch speed of 0.9 is cut to
                // 0.05 straight away.
                double currentSpeed = Math.sqrt(this.field_3852 * this.field_3852 + this.field_3850 * this.field_3850);
                if (currentSpeed > maxSpeed) {
                    this.field_3852 = (this.field_3852 / currentSpeed) * maxSpeed;
                    this.field_3850 = (this.field_3850 / currentSpeed) * maxSpeed;
                }

                // Замедляем движение, если приближаемся к максимальной дистанции
                if (distance > MAX_SPREAD_RADIUS - 2.0) {
                    // The particle slows linearly over the last 2 blocks. For example, at distance
                    // 19 with radius 20 the factor is 0.5, and at 20 it is 0.
                    double slowdownFactor = 1.0 - ((distance - (MAX_SPREAD_RADIUS - 2.0)) / 2.0);
                    this.field_3852 *= slowdownFactor;
                    this.field_3850 *= slowdownFactor;
                }
            }
        }

        // Добавляем эффект избегания игрока, если он с лампой в руке
        boolean isRepelling = false;
        // The lamp is checked every tick, independently of the spawn-time check in the packet
        // handler.
        if (client.field_1724 != null) {
            class_1799 mainHand = client.field_1724.method_6047();
            if (mainHand.method_7985()) {
                class_2487 nbt = mainHand.method_7969();
                if (nbt.method_10573("MMOITEMS_ITEM_ID", 8)
                        && nbt.method_10558("MMOITEMS_ITEM_ID").equals("LAMP_SWAMP_IVENT")) {

                    class_243 playerPos = client.field_1724.method_19538();
                    class_243 particlePos = new class_243(this.field_3874, this.field_3854, this.field_3871);
                    double dist = particlePos.method_1022(playerPos);

                    // Если игрок очень близко, удаляем частицу
                    if (dist < 5.0) {
                        // Under 5 blocks from a lamp holder the particle is removed rather than
                        // pushed.
                        this.method_3085();
                        return;
                    }

                    // Если игрок близко, отталкиваем частицы
                    if (dist < 10.0 && dist > 0.1) {
                        // For example, at distance 6 the push is 0.12 / 6 = 0.02 along the unit
                        // vector from the player. It is added after the 0.05 clamp, so the speed
                        // can exceed it.
                        isRepelling = true;
                        // Вычисляем вектор от игрока к частице
                        double repelX = this.field_3874 - playerPos.field_1352;
                        double repelY = this.field_3854 - playerPos.field_1351;
                        double repelZ = this.field_3871 - playerPos.field_1350;

                        // Нормализуем вектор
                        repelX /= dist;
                        repelY /= dist;
                        repelZ /= dist;

                        // Добавляем скорость от игрока, но не делаем резкое изменение
                        double repelForce = 0.12 / dist; // Чем ближе, тем сильнее
                        this.field_3852 += repelX * repelForce;
                        this.field_3869 += repelY * repelForce;
                        this.field_3850 += repelZ * repelForce;
                    }
                }
            }
        }

        // Если частица движется вверх, принудительно сбрасываем горизонтальную скорость
        if (isAscending && !isRepelling) {
            // While rising, horizontal speed is zeroed unless the lamp is pushing the particle.
            this.field_3852 = 0.0;
            this.field_3850 = 0.0;
        }

        // Перемещаем с проверкой на коллизии
        this.moveWithCollision(this.field_3852, this.field_3869, this.field_3850);

        // Vertical speed decays by 4% per tick only while the particle is drifting freely.
        if (!isAscending && !isRepelling) {
            // Замедление по Y, если не движется вверх
            this.field_3869 *= 0.96;
        }

        // Трение о поверхности
        if (this.field_3845) {
            // Together with the 0.7 in moveWithCollision, a particle with field_3845 set keeps
            // 0.63 of its horizontal speed each tick.
            this.field_3852 *= 0.9;
            this.field_3850 *= 0.9;
        }

        // Если частица достигла высоты спавна + 5 блоков и движется вверх, удаляем её
        if (isAscending && this.field_3854 >= spawnY + 5.0) {
            // At a rise of 0.01 per tick, climbing 5 blocks takes 500 ticks.
            this.method_3085();
        }

        // Если частица живёт более чем на 1000 тиков дольше своей длительности, удаляем ее
        if (this.field_3866 > this.field_3847 + 1000) {
            // This method never calls the superclass tick, so removal happens only through the
            // checks in this method. This cap is the last of them.
            this.method_3085();
        }
    }

    private void moveWithCollision(double dx, double dy, double dz) {
        // The velocity is applied through method_3069, and the damping then depends on field_3845
        // after that move.
        this.method_3069(dx, dy, dz);

        // Обработка коллизий с замедлением
        if (this.field_3845) {
            this.field_3852 *= 0.7;
            this.field_3850 *= 0.7;
        }
    }

    /**
     * Color and duration come from static fields at creation time, so every particle spawned for a
     * packet shares that packet's values. Particles already alive keep their own.
     */
    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 type, class_638 world,
                                     double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            // Размер частиц
            float scale = 3.0f;
            // The size is fixed at 3.0 whatever the packet says.
            float maxAlpha = 0.6f;

            // Используем цвет из статических полей класса GasClientMod
            float red = GasClientMod.currentRed;
            float green = GasClientMod.currentGreen;
            float blue = GasClientMod.currentBlue;

            // Используем стандартные значения для распространения
            float horizontalSpread = 10f;
            float verticalSpread = 0.3f;
            float speed = 0.1f;

            // Используем длительность из статического поля
            int duration = GasClientMod.currentDuration;

            return new GasSmokeParticle(world, x, y, z,
                    velocityX, velocityY, velocityZ,
                    scale, red, green, blue, maxAlpha, duration,
                    horizontalSpread, verticalSpread, speed, this.spriteProvider);
        }
    }
}
