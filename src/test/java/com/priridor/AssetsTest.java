/*
 * Checks resource files against what the mod registers. Each block's blockstate must name at least
 * one model, and each model must exist along with the priridor parents and textures it refers to.
 * Each key passed to translatable in the main sources must appear in the English language file.
 */
package com.priridor;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class AssetsTest {
    /**
     * Resolved against the working directory, so the files are only found when the tests run from
     * the project root.
     */
    private static final Path ASSETS = Path.of("src/main/resources/assets/priridor");
    /**
     * Constructing Game loads the mod, which fills the registers this test walks.
     */
    private final Game game = new Game();

    private static Path exists(Path path) {
        assertTrue(Files.isRegularFile(path), path + " is missing");
        return path;
    }

    private static String read(Path path) throws IOException { return Files.readString(exists(path)); }

    /**
     * Only compact "key":"value" pairs are matched, and parents outside the priridor namespace are
     * not followed.
     */
    private static void checkModel(String id) throws IOException {
        String json = read(ASSETS.resolve("models/" + id.substring("priridor:".length()) + ".json"));
        Matcher parent = Pattern.compile("\"parent\":\"(priridor:[^\"]+)\"").matcher(json);
        while (parent.find()) checkModel(parent.group(1));
        // Any other key with a priridor value counts as a texture: "priridor:item/x" must exist as
        // textures/item/x.png.
        Matcher texture = Pattern.compile("\"(?!parent)\\w+\":\"priridor:([^\"]+)\"").matcher(json);
        while (texture.find()) exists(ASSETS.resolve("textures/" + texture.group(1) + ".png"));
    }

    @Test
    void everyBlockAndItemHasItsModelsTexturesAndNames() throws IOException {
        for (var block : PririDor.BLOCKS.getEntries()) {
            Matcher model = Pattern.compile("\"model\":\"([^\"]+)\"").matcher(read(ASSETS.resolve("blockstates/" + block.getId().getPath() + ".json")));
            assertTrue(model.find(), block.getId().toString());
            // The assertion has already found the first match, so do-while checks that match
            // before searching on.
            do checkModel(model.group(1)); while (model.find());
        }
        for (var item : PririDor.ITEMS.getEntries()) checkModel("priridor:item/" + item.getId().getPath());
        String lang = read(ASSETS.resolve("lang/en_us.json"));
        try (var sources = Files.walk(Path.of("src/main/java"))) {
            for (Path source : sources.filter(Files::isRegularFile).toList()) {
                Matcher key = Pattern.compile("translatable\\(\\s*\"([^\"]+)\"").matcher(read(source));
                while (key.find()) assertTrue(lang.contains("\"" + key.group(1) + "\":"), key.group(1));
            }
        }
    }
}
