package ignis.gas.client;

import ignis.gas.GasMod;
import ignis.gas.client.particle.GasSmokeParticle;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_638;
import net.minecraft.class_746;

/**
 * The static color and duration fields hand values from the packet handler to the particle
 * factory, because world.method_8406 passes only a position and velocity. They are overwritten per
 * packet, so the last packet applied wins for every later spawn.
 */
public class GasClientMod implements ClientModInitializer {
    // Цвет для частиц по умолчанию (белый)
    public static float currentRed = 1.0f;
    public static boolean FORCE_PARTICLE_RENDER = true;
    public static float currentGreen = 1.0f;
    public static float currentBlue = 1.0f;
    /**
     * Used until the first accepted packet overwrites it.
     */
    public static int currentDuration = 100; // Длительность в тиках (100 = 5 секунд)

    @Override
    public void onInitializeClient() {
        ParticleFactoryRegistry.getInstance().register(
                GasMod.GAS_PARTICLE,
                GasSmokeParticle.Factory::new
        );

        // Обрабатываем приём пакета спавна эффектов
        ClientPlayNetworking.registerGlobalReceiver(GasMod.SPAWN_EFFECT_CHANNEL,
                (client, handler, buf, responseSender) -> {
                    // Every field is read into locals before client.execute, so the scheduled task
                    // never touches buf. A packet shorter than its layout throws from a read and
                    // ends up in the catch below.
                    try {
                        // Чтение данных из буфера
                        byte effectType = buf.readByte();

                        // Type 1 matches the layout GasMod writes. Type 2 has the same fields plus
                        // a trailing radius double.
                        if (effectType == 1) {
                            // Это сообщение для обычного эффекта
                            int density = buf.readInt();
                            double x = buf.readDouble();
                            double y = buf.readDouble();
                            double z = buf.readDouble();
                            int color = buf.readInt(); // Цвет в формате 0xRRGGBB
                            int duration = buf.readInt(); // Длительность в тиках

                            // Выполняем код в основном потоке клиента
                            client.execute(() -> {
                                class_638 world = class_310.method_1551().field_1687;
                                if (world != null) {
                                    // Проверяем, находится ли точка спавна в пределах дальности от игрока
                                    class_243 spawnPos = new class_243(x, y, z);
                                    class_746 player = class_310.method_1551().field_1724;

                                    // Если игрока нет в мире, не спавним частицы
                                    if (player == null) return;

                                    // Получаем настройку дальности прорисовки
                                    double viewDistBlocks = class_310.method_1551().field_1690.method_42503().method_41753() * 16;
                                    // Увеличиваем максимальную дистанцию
                                    double effectiveMaxDist = viewDistBlocks + 20.0;

                                    // The limit is the view-distance option times 16, plus 20. For
                                    // example, an option value of 12 gives 192 + 20 = 212 blocks.
                                    // Beyond that the whole packet is dropped.
                                    if (player.method_19538().method_1022(spawnPos) > effectiveMaxDist) {
                                        return;
                                    }

                                    // Проверка: держит ли игрок лампу с предметом LAMP_SWAMP_IVENT из MMOitems
                                    boolean hasLanternNearby = false;
                                    // The lamp check only applies when the spawn point is within
                                    // 10 blocks of the player.
                                    if (player.method_19538().method_1022(spawnPos) < 10.0) {
                                        class_1799 mainHand = player.method_6047();
                                        if (mainHand.method_7985()) {
                                            class_2487 nbt = mainHand.method_7969();
                                            // Type 8 is the NBT string tag, so a non-string value
                                            // under this key does not count as the lamp.
                                            if (nbt.method_10573("MMOITEMS_ITEM_ID", 8)
                                                    && nbt.method_10558("MMOITEMS_ITEM_ID").equals("LAMP_SWAMP_IVENT")) {
                                                hasLanternNearby = true;
                                            }
                                        }
                                    }

                                    // Если игрок держит лампу и точка спавна близко, не спавним частицы
                                    if (hasLanternNearby) {
                                        // Returning here drops the entire burst, not only the
                                        // particles near the player.
                                        return;
                                    }

                                    // Сохраняем цвет в статические поля, которые читает фабрика частиц
                                    currentRed = ((color >> 16) & 0xFF) / 255.0f;
                                    // For example, 0x33AA55 gives 51/255 = 0.2, 170/255 ≈ 0.667
                                    // and 85/255 ≈ 0.333. These fields must be set before the
                                    // loop, because the factory reads them as each particle is
                                    // created.
                                    currentGreen = ((color >> 8) & 0xFF) / 255.0f;
                                    currentBlue = (color & 0xFF) / 255.0f;

                                    // Сохраняем длительность в статическое поле
                                    currentDuration = duration;

                                    // Создаем частицы в заданной точке
                                    for (int i = 0; i < density; i++) {
                                        // Each particle gets a random horizontal direction. The
                                        // particle's tick caps horizontal speed at 0.05 before its
                                        // first move, so the 0.9 mainly sets the direction.
                                        float angle = (float) (Math.random() * 2 * Math.PI);
                                        float speed = 0.9f; // Speed of the horizontal spread
                                        double velocityX = class_3532.method_15362(angle) * speed;
                                        double velocityZ = class_3532.method_15374(angle) * speed;
                                        double velocityY = 0.0; // No vertical velocity

                                        world.method_8406(
                                                GasMod.GAS_PARTICLE,
                                                x, y, z,
                                                velocityX, velocityY, velocityZ);
                                    }
                                }
                            });
                        } else if (effectType == 2) {
                            // Это сообщение для облака по окружности заданного радиуса
                            int density = buf.readInt();
                            double x = buf.readDouble();
                            double y = buf.readDouble();
                            double z = buf.readDouble();
                            int color = buf.readInt(); // Цвет в формате 0xRRGGBB
                            int duration = buf.readInt(); // Длительность в тиках
                            // The radius sets the ring size and also replaces the fixed 20 blocks
                            // in the range limit below.
                            double radius = buf.readDouble(); // Радиус распределения

                            // Выполняем код в основном потоке клиента
                            client.execute(() -> {
                                class_638 world = class_310.method_1551().field_1687;
                                if (world != null) {
                                    // Проверяем, находится ли точка спавна в пределах дальности от игрока
                                    class_243 spawnPos = new class_243(x, y, z);
                                    class_746 player = class_310.method_1551().field_1724;

                                    // Если игрока нет в мире, не спавним частицы
                                    if (player == null) return;

                                    // Получаем настройку дальности прорисовки
                                    double viewDistBlocks = class_310.method_1551().field_1690.method_42503().method_41753() * 16;
                                    // Увеличиваем максимальную дистанцию
                                    double effectiveMaxDist = viewDistBlocks + radius;

                                    // For example, with an option value of 12 and radius 5, points
                                    // farther than 197 blocks are dropped.
                                    if (player.method_19538().method_1022(spawnPos) > effectiveMaxDist) {
                                        return;
                                    }

                                    // Проверка: держит ли игрок лампу с предметом LAMP_SWAMP_IVENT из MMOitems
                                    boolean hasLanternNearby = false;
                                    if (player.method_19538().method_1022(spawnPos) < 10.0) {
                                        class_1799 mainHand = player.method_6047();
                                        if (mainHand.method_7985()) {
                                            class_2487 nbt = mainHand.method_7969();
                                            if (nbt.method_10573("MMOITEMS_ITEM_ID", 8)
                                                    && nbt.method_10558("MMOITEMS_ITEM_ID").equals("LAMP_SWAMP_IVENT")) {
                                                hasLanternNearby = true;
                                            }
                                        }
                                    }

                                    // Если игрок держит лампу и точка спавна близко, не спавним частицы
                                    if (hasLanternNearby) {
                                        return;
                                    }

                                    // Сохраняем цвет в статические поля, которые читает фабрика частиц
                                    currentRed = ((color >> 16) & 0xFF) / 255.0f;
                                    currentGreen = ((color >> 8) & 0xFF) / 255.0f;
                                    currentBlue = (color & 0xFF) / 255.0f;

                                    // Сохраняем длительность в статическое поле
                                    currentDuration = duration;

                                    // Создаем частицы с равномерным распределением по окружности
                                    for (int i = 0; i < density; i++) {
                                        // Разделяем круг на равные сегменты
                                        float angle = (float) (i * 2 * Math.PI / density);

                                        // Фиксированная точка на окружности с заданным радиусом
                                        double px = x + radius * class_3532.method_15362(angle);
                                        // The angles are i·2π/density. For example, density 4 puts
                                        // points at 0°, 90°, 180° and 270°, each radius blocks
                                        // from the centre. With a density of 0 the loop never
                                        // runs, so the division never happens.
                                        double pz = z + radius * class_3532.method_15374(angle);

                                        double py = y + 1.0; // Начинаем проверку с позиции выше спавна
                                        class_2338 pos = new class_2338((int) Math.floor(px), (int) Math.floor(py), (int) Math.floor(pz));

                                        // Поднимаемся по Y, пока блок твёрдый, но не более 100 раз
                                        int attempts = 0;
                                        int maxAttempts = 100;
                                        // This climbs at most 100 blocks, stopping at the first
                                        // position whose collision shape is empty.
                                        while (!world.method_8320(pos).method_26220(world, pos).method_1110() && attempts < maxAttempts) {
                                            py += 1.0; // Поднимаемся на 1 блок выше
                                            pos = new class_2338((int) Math.floor(px), (int) Math.floor(py), (int) Math.floor(pz)); // Обновляем позицию
                                            attempts++;
                                        }

                                        // Если свободное место не нашлось, спавним частицу на исходной высоте
                                        if (attempts >= maxAttempts) {
                                            // Without a free block, the point goes back to y + 1.
                                            // The particle constructor then does its own climb and
                                            // removes the particle if that climb also fails.
                                            py = y + 1.0;
                                        }

                                        // Маленькая вертикальная скорость для медленного подъема по Y
                                        double velocityX = 0.0; // Без горизонтального движения
                                        // Only a slow upward drift is given, so the ring keeps its
                                        // shape at first.
                                        double velocityY = 0.05; // Маленькая скорость вверх
                                        double velocityZ = 0.0; // Без горизонтального движения

                                        world.method_8406(
                                                GasMod.GAS_PARTICLE,
                                                px, py, pz,
                                                velocityX, velocityY, velocityZ);
                                    }
                                }
                            });
                        } else {
                            // Unknown types are logged and skipped. Nothing after the type byte is
                            // read.
                            System.out.println("Неизвестный тип эффекта (byte): " + effectType);
                        }
                    } catch (Exception e) {
                        // Логируем ошибку
                        System.out.println("Ошибка при обработке пакета: " + e.getMessage());
                        e.printStackTrace();
                    }
                });
    }
}
