package cern.fesa.control.release;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cern.fesa.model.document.FesaDocument;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DefaultReleaseManagerTest {

    @TempDir
    Path workspace;

    private FesaDocument design(String name, String uses) throws Exception {
        Path src = Files.createDirectories(workspace.resolve(name).resolve("src"));
        Files.writeString(src.resolve(name + ".design"), "<equipment-model name=\"" + name + "\" version=\"1.0.0\">"
                + "<association name=\"" + uses + "\" version=\"1.0.0\"/></equipment-model>");
        return new FesaDocument(src.toString(), name + ".design");
    }

    @Test
    void sortsDependenciesFirstAndSurvivesCycles() throws Exception {
        FesaDocument a = design("A", "B");
        FesaDocument b = design("B", "C");
        FesaDocument c = design("C", "Released");
        // No file exists at Z.design, so it is unreadable and must sort first, at level 0.
        FesaDocument unreadable = new FesaDocument(workspace.toString(), "Z.design");

        // D and E associate each other, and sorting must still end and keep all six. Only the
        // chain's order is checked, since levels inside a cycle depend on input order.
        List<FesaDocument> sorted = new DefaultReleaseManager().sortForRelease(List.of(a, design("D", "E"), b, unreadable, c, design("E", "D")))
                .stream().map(container -> container.fesaDocument).collect(Collectors.toList());
        assertEquals(6, sorted.size());
        assertEquals(unreadable, sorted.get(0));
        assertTrue(sorted.indexOf(c) < sorted.indexOf(b) && sorted.indexOf(b) < sorted.indexOf(a), sorted.toString());
    }
}
