// Java6Stub: rewrites a class file into a declaration-only copy in class-file version 50 (Java 6).
// Method bodies, debug data and what version 50 cannot hold (module, record, nestmate,
// permitted-subclass and type-annotation data, non-abstract interface methods) are dropped;
// generic signatures, constants and Java 5 annotations are kept. @Deprecated loses its
// elements (since, forRemoval): the Java 6 type has none, and the old JDT misreads them.
// GwtcLauncher loads it apart from the class path, so it is public and used as a UnaryOperator.
package jp.co.alvilio.gwtc;

import java.util.function.UnaryOperator;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.Attribute;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.ModuleVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.RecordComponentVisitor;
import org.objectweb.asm.TypePath;

public final class Java6Stub implements UnaryOperator<byte[]> {

	private static final String DEPRECATED = "Ljava/lang/Deprecated;";

	@Override
	public byte[] apply(byte[] classFile) {
		ClassWriter writer = new ClassWriter(0);
		new ClassReader(classFile).accept(new Stub(writer),
				ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
		return writer.toByteArray();
	}

	// Keeps @Deprecated without its elements; other annotations pass unchanged.
	static AnnotationVisitor annotation(String descriptor, final AnnotationVisitor next) {
		if (next == null || !DEPRECATED.equals(descriptor)) {
			return next;
		}
		return new AnnotationVisitor(Opcodes.ASM9) {
			@Override
			public void visitEnd() {
				next.visitEnd();
			}
		};
	}

	private static final class Stub extends ClassVisitor {

		private boolean isInterface;

		Stub(ClassVisitor next) {
			super(Opcodes.ASM9, next);
		}

		@Override
		public void visit(int version, int access, String name, String signature, String superName,
				String[] interfaces) {
			isInterface = (access & Opcodes.ACC_INTERFACE) != 0;
			// keep the real flags and the deprecated mark, drop ASM's record/module marks
			int flags = (access & 0xFFFF & ~Opcodes.ACC_MODULE) | (access & Opcodes.ACC_DEPRECATED);
			super.visit(Opcodes.V1_6, flags, name, signature, superName, interfaces);
		}

		@Override
		public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
			return annotation(descriptor, super.visitAnnotation(descriptor, visible));
		}

		@Override
		public ModuleVisitor visitModule(String name, int access, String version) {
			return null;
		}

		@Override
		public void visitNestHost(String nestHost) {
		}

		@Override
		public void visitNestMember(String nestMember) {
		}

		@Override
		public void visitPermittedSubclass(String permittedSubclass) {
		}

		@Override
		public RecordComponentVisitor visitRecordComponent(String name, String descriptor, String signature) {
			return null;
		}

		@Override
		public AnnotationVisitor visitTypeAnnotation(int typeRef, TypePath typePath, String descriptor,
				boolean visible) {
			return null;
		}

		@Override
		public void visitAttribute(Attribute attribute) {
		}

		@Override
		public FieldVisitor visitField(int access, String name, String descriptor, String signature,
				Object value) {
			FieldVisitor next = super.visitField(access, name, descriptor, signature, value);
			return new FieldVisitor(Opcodes.ASM9, next) {
				@Override
				public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
					return annotation(descriptor, super.visitAnnotation(descriptor, visible));
				}

				@Override
				public AnnotationVisitor visitTypeAnnotation(int typeRef, TypePath typePath,
						String descriptor, boolean visible) {
					return null;
				}

				@Override
				public void visitAttribute(Attribute attribute) {
				}
			};
		}

		@Override
		public MethodVisitor visitMethod(int access, String name, String descriptor, String signature,
				String[] exceptions) {
			// version 50 interfaces hold abstract methods only (no default, static or private ones)
			if ("<clinit>".equals(name) || (isInterface && (access & Opcodes.ACC_ABSTRACT) == 0)) {
				return null;
			}
			MethodVisitor next = super.visitMethod(access, name, descriptor, signature, exceptions);
			return new MethodVisitor(Opcodes.ASM9, next) {
				@Override
				public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
					return annotation(descriptor, super.visitAnnotation(descriptor, visible));
				}

				@Override
				public void visitParameter(String parameterName, int parameterAccess) {
				}

				@Override
				public AnnotationVisitor visitTypeAnnotation(int typeRef, TypePath typePath,
						String descriptor, boolean visible) {
					return null;
				}

				@Override
				public void visitAttribute(Attribute attribute) {
				}
			};
		}
	}
}
