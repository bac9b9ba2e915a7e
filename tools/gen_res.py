#!/usr/bin/env python3
"""Writes the app resources that the code names and no library provides (src/main/res), and
res/values/public.xml, which pins every numeric resource id written in the code at its number.
Names of numeric ids come from their use (the variable, field, parameter or function they meet);
texts and values are plain placeholders made from the names.
Usage: gen_res.py BASEDIR BUILDDIR   (BUILDDIR: a build dir whose android/res holds the filtered AAR res)"""
import glob, os, re, struct, sys, wave, zlib, math, hashlib

base, build = sys.argv[1:3]
RES = f'{base}/src/main/res'
OWN = 'res_'                       # prefix of the values files this script owns
TYPES = {0x01: 'anim', 0x04: 'attr', 0x06: 'color', 0x07: 'dimen', 0x08: 'drawable', 0x0a: 'id', 0x0d: 'layout',
         0x0f: 'menu', 0x12: 'plurals', 0x14: 'string', 0x15: 'style'}
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'plurals': 'plurals',
              'attr': 'attr', 'string-array': 'array', 'array': 'array', 'integer-array': 'array',
              'integer': 'integer', 'bool': 'bool', 'drawable': 'drawable'}


# ---------------------------------------------------------------- what already exists
def defined(roots, skip_own):
    have = {}
    for root in roots:
        for path in glob.glob(f'{root}/*/*'):
            folder, fname = path.split('/')[-2:]
            kind = folder.split('-')[0]
            if kind == 'values':
                if skip_own and (fname.startswith(OWN) or fname == 'public.xml'):
                    continue
                text = open(path, encoding='utf-8', errors='replace').read()
                for tag, name in re.findall(r'<([\w-]+)\s+name="([^"]+)"', text):
                    if tag == 'item':
                        continue
                    t = VALUE_TAGS.get(tag)
                    if t:
                        have.setdefault(t, set()).add(name.replace('.', '_'))
                for t, name in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', text) + \
                        [(t, n) for n, t in re.findall(r'<item\s+name="([^"]+)"\s+type="(\w+)"', text)]:
                    have.setdefault(t, set()).add(name)
            else:
                have.setdefault(kind, set()).add(fname.split('.')[0])
                if fname.endswith('.xml'):
                    for name in re.findall(r'@\+id/(\w+)', open(path, encoding='utf-8', errors='replace').read()):
                        have.setdefault('id', set()).add(name)
    return have


LIB = defined(glob.glob(f'{build}/android/res/*'), False)
APP = defined([RES], True)


# ---------------------------------------------------------------- sources
SOURCES = {}
for root, _, files in os.walk(f'{base}/src/main/java'):
    for f in files:
        if f.endswith(('.kt', '.java')):
            p = os.path.join(root, f)
            SOURCES[os.path.relpath(p, f'{base}/src/main/java')] = open(p, encoding='utf-8', errors='replace').read()

REF = re.compile(r'(?<![\w.])((?:\w+\.)*)R\.(\w+)\.(\w+)')
LIT = re.compile(r'(?<![\w.])(21[34]\d{7}|0x7[fF][0-9a-fA-F]{6})(?![\w.])')
named, numeric = {}, {}
for rel, text in SOURCES.items():
    for m in REF.finditer(text):
        if m.group(1) == 'android.' or m.group(2) == 's_2':
            continue
        named.setdefault((m.group(2), m.group(3)), []).append((rel, m.start(), m.end()))
    for m in LIT.finditer(text):
        s = m.group(1)
        v = int(s, 16) if s[:2].lower() == '0x' else int(s)
        if 0x7f000000 <= v <= 0x7fffffff and (v >> 16) & 0xff in TYPES:
            numeric.setdefault(v, []).append((rel, m.start(), m.end()))


# ---------------------------------------------------------------- reading a use
ACCESSORS = {'getString', 'getText', 'getQuantityString', 'getQuantityText', 'stringResource', 'getColor', 'getDrawable',
             'getDimension', 'getDimensionPixelSize', 'getDimensionPixelOffset', 'getColorStateList', 'setText',
             'setImageResource', 'setBackgroundResource', 'findViewById', 'requireViewById', 'inflate', 'loadAnimation',
             'setTextColor', 'setTitle', 'setMessage', 'setPositiveButton', 'setNegativeButton', 'setNeutralButton',
             'makeText', 'valueOf', 'drawable', 'missing', 'missingView', 'requireChild', 'listOf', 'arrayOf', 'intArrayOf',
             'arrayListOf', 'mutableListOf', 'add', 'put', 'getResourceName', 'getResourceEntryName', 'setImageDrawable',
             'setBackgroundColor', 'setColorFilter', 'setTint', 'setCompoundDrawablesWithIntrinsicBounds', 'error',
             'placeholder', 'load', 'into', 'toString', 'format', 'setButtonText', 'setContentDescription', 'let', 'apply',
             'also', 'run', 'with', 'Pair', 'Triple', 'to', 'setHint', 'setSubtitle', 'setLabel', 'setIcon', 'addView',
             'setBackgroundDrawableResource', 'setTextAppearance', 'getInt', 'requireNotNull', 'checkNotNull', 'if'}
WEAK = {'view', 'it', 'this', 'self', 'root', 'item', 'res', 'id', 'i', 'result', 'value', 'text', 'string', 'name',
        'str', 'title', 'color', 'drawable', 'icon', 'layout', 'v', 'context', 'ctx', 'holder', 'binding', 'missing',
        'missingid', 'builder', 'resources', 'obj', 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'x', 'y', 'z', 'p', 'arg',
        'findchildviewbyid', 'findviewbyid', 'inflate', 'o', 'l', 'n', 'm', 'k', 'j', 's', 't', 'r', 'q', 'w', 'u',
        'missing_view', 'require_child', 'null_pointer_exception', 'invoke', 'int', 'false', 'true', 'else', 'null',
        'append', 'proto', 'name_resolver', 'style', 'theme', 'put_int', 'not_null'}
GENERIC_FN = {'on_create_view', 'on_create', 'on_create_view_holder', 'on_bind_view_holder', 'bind', 'resolve', 'build',
              'on_view_created', 'on_click', 'init', 'invoke', 'run', 'apply', 'get_view', 'on_create_dialog', 'setup',
              'on_menu_item_click', 'on_long_click', 'on_focus_change', 'on_load_failed', 'bind_icons', 'inflate'}


def snake(word):
    word = re.sub(r'([a-z0-9])([A-Z])', r'\1_\2', word)
    word = re.sub(r'([A-Z]+)([A-Z][a-z])', r'\1_\2', word)
    return re.sub(r'_+', '_', re.sub(r'\W', '_', word)).strip('_').lower()


def clean(word):
    if not word or re.fullmatch(r'[a-zA-Z]{1,2}\d*(_\d+)?|\w_\d+|[A-Z]\d\w*|this\$\w+', word):
        return None
    w = snake(word)
    w = re.sub(r'^(m_|get_|set_|is_)', '', w) if not w.startswith(('set_', 'get_')) or len(w) > 4 else w
    w = re.sub(r'(_res|_res_id|_resid|_id|_string|_str|_drawable|_layout|_color|_dimen)$', '', w)
    w = re.sub(r'^(res_|string_res_|string_|str_)', '', w)
    if not w or w in WEAK or re.fullmatch(r'[a-z]?\d*', w) or '$' in w:
        return None
    return w


def enclosing_call(text, pos):
    """(callee, argument index, open paren position) of the call whose argument list holds pos."""
    depth, commas, i = 0, 0, pos - 1
    while i >= 0 and pos - i < 3000:
        ch = text[i]
        if ch in ')]}':
            depth += 1
        elif ch in '([{':
            if depth == 0:
                if ch != '(':
                    return None, 0, i
                m = re.search(r'([\w$]+)\s*(?:<[^<>()]*>)?\s*$', text[max(0, i - 120):i])
                return (m.group(1) if m else None), commas, i
            depth -= 1
        elif ch == ',' and depth == 0:
            commas += 1
        elif ch == ';' and depth == 0:
            return None, 0, i
        i -= 1
    return None, 0, -1


def call_args(text, open_pos):
    depth, i, args, start = 0, open_pos, [], open_pos + 1
    while i < len(text):
        ch = text[i]
        if ch in '([{':
            depth += 1
        elif ch in ')]}':
            depth -= 1
            if depth == 0:
                args.append(text[start:i])
                return [a.strip() for a in args if a.strip()]
        elif ch == ',' and depth == 1:
            args.append(text[start:i])
            start = i + 1
        i += 1
    return []


PARAMS = {}
for rel, text in SOURCES.items():
    for m in re.finditer(r'(?:\bfun\s+(?:<[^>]*>\s*)?(?:[\w.]+\.)?|\bclass\s+)(\w+)\s*(?:<[^>]*>)?\s*(?:(?:private|internal|public|protected)?\s*constructor\s*)?\(([^()]*(?:\([^()]*\)[^()]*)*)\)', text):
        ps = re.findall(r'(?:^|,)\s*(?:@\w+\s+)*(?:(?:private|public|internal|protected|override|open)\s+)*(?:va[lr]\s+)?(\w+)\s*:', m.group(2))
        if ps:
            PARAMS.setdefault(m.group(1), []).append(ps)
    for m in re.finditer(r'(?:public|private|protected|static|final|\s)\s+(?:[\w.<>\[\]?, ]+\s+)?(\w+)\s*\(((?:\s*(?:final\s+)?(?:@\w+\s+)?[\w.<>\[\]?]+(?:<[^()]*?>)?\s+\w+\s*,?)+)\)\s*(?:throws [\w., ]+)?\{', text):
        ps = re.findall(r'(\w+)\s*(?:,|$)', m.group(2).strip())
        if ps:
            PARAMS.setdefault(m.group(1), []).append(ps)


def param_name(callee, index, nargs):
    for ps in PARAMS.get(callee, []):
        if len(ps) == nargs and index < len(ps):
            return ps[index]
    for ps in PARAMS.get(callee, []):
        if index < len(ps):
            return ps[index]
    return None


def param_of(callee, index, nargs):
    p = param_name(callee, index, nargs)
    if p and clean(p) is None and re.fullmatch(r'\w*(name|title|text|description|res|icon|color)\w*', p, re.I):
        return callee + '_' + re.sub(r'(Res|Id|ResId)$', '', p)
    return p


def enclosing_function(text, pos):
    best = None
    for m in re.finditer(r'\bfun\s+(?:<[^>]*>\s*)?(?:[\w.]+\.)?(\w+)\s*\(|(?:public|private|protected|static)[\w\s.<>\[\],]*?\s(\w+)\s*\([^;{}]*\)\s*(?:throws [\w., ]+)?\{', text[:pos]):
        best = m.group(1) or m.group(2)
    return best


def statement_start(text, pos):
    i = max(text.rfind('\n', 0, pos), text.rfind(';', 0, pos), text.rfind('{', 0, pos))
    return text[i + 1:pos]


def short(word):
    return not word or clean(word) is None or re.fullmatch(r'[a-z]\w?|\w+_\d', word)


def hints(rel, start, end):
    """Scored candidate names for the use at text[start:end]; plus (callee, nargs) of a getString-like call."""
    text = SOURCES[rel]
    out, fmt = [], None
    callee, idx, op = enclosing_call(text, start)
    expr_start, inner = start, False
    if (callee in ACCESSORS or short(callee)) and op >= 0:
        args = call_args(text, op)
        if callee in ('getString', 'getQuantityString', 'getText', 'stringResource') and idx == 0:
            fmt = (callee, len(args))
        if callee in ('setText', 'setImageResource', 'setBackgroundResource', 'setTextColor', 'setButtonText', 'setTitle',
                      'setHint', 'setIcon', 'setColorFilter', 'setBackgroundColor', 'setCardBackgroundColor'):
            m = re.search(r'([\w$]+)\s*(?:\)\s*)?[?!]*\.\s*' + callee + r'\s*$', text[max(0, op - 160):op])
            if m:
                out.append((5, m.group(1)))
            out.append((2, callee[3:]))
        m = re.search(r'[\w$.?!()]*$', text[max(0, op - 200):op])
        expr_start = op - len(m.group(0)) if m else op
        c2, idx2, op2 = enclosing_call(text, expr_start)
        if c2 and c2 not in ACCESSORS and op2 >= 0:
            inner = True
            if not short(c2):
                out.append((5, param_of(c2, idx2, len(call_args(text, op2)))))
                out.append((3, c2 + ('_%d' % idx2 if idx2 else '')))
        depth, close = 0, op
        for i in range(op, min(len(text), op + 2000)):
            depth += text[i] == '('
            depth -= text[i] == ')'
            if depth == 0:
                close = i
                break
        m = re.match(r'\s*as\??\s+([\w.]+)', text[close + 1:close + 80])
        if m:
            out.append((2, os.path.basename(rel).split('.')[0] + '_' + m.group(1).split('.')[-1]))
    elif callee and op >= 0:
        inner = True
        if not short(callee):
            out.append((5, param_of(callee, idx, len(call_args(text, op)))))
            out.append((3, callee + ('_%d' % idx if idx else '')))
    head = statement_start(text, expr_start)
    if not inner and '==' not in head and not re.search(r'\b(if|when|return)\b', head):
        m = re.search(r'([\w$]+)\s*\.\s*(?:text|background|textColor|icon|title|imageResource|backgroundColor)\s*=\s*[^=]*$', head) or \
            re.search(r'([\w$]+)(?:\s*:\s*[\w.<>?]+)?\s*(?:\+=|=)\s*(?:\w+\s*\?\s*)?[^=]*$', head)
        if m:
            out.append((5, m.group(1)))
    fn = enclosing_function(text, start)
    near = text[max(0, start - 160):start]
    case = re.search(r'(?:case\s+(-?[\w.]+)\s*:|(-?[\w.]+)\s*->)[^:>;]*$', near)
    if fn and case and re.search(r'(return|->|=)\s*$', near):
        label = (case.group(1) or case.group(2)).split('.')[-1]
        out.append((4, fn + '_' + label))
    if fn and snake(fn) not in GENERIC_FN:
        out.append((1, fn))
    out.append((0, os.path.basename(rel).split('.')[0]))
    return [(s, c) for s, c in ((s, clean(x)) for s, x in out) if c], fmt


def best_name(uses):
    cands = []
    for n, use in enumerate(uses):
        for score, name in hints(*use)[0]:
            cands.append((-score, n, name))
    return min(cands)[2] if cands else None


def format_args(rel, start):
    """How many values the code formats into the resource used at start (0 if none)."""
    text = SOURCES[rel]
    callee, idx, op = enclosing_call(text, start)
    if op < 0 or idx != 0:
        return 0
    args = call_args(text, op)
    if callee in ('getString', 'getText', 'stringResource'):
        if len(args) > 1:
            return len(args) - 1
    elif callee in ('getQuantityString', 'getQuantityText', 'pluralStringResource'):
        return max(0, len(args) - 2)
    else:
        return 0
    close = op
    depth = 0
    for i in range(op, min(len(text), op + 2000)):
        depth += text[i] == '('
        depth -= text[i] == ')'
        if depth == 0:
            close = i
            break
    m = re.match(r'\s*[?!]*\.\s*format\s*\(', text[close + 1:close + 40])
    if m:
        return len(call_args(text, close + 1 + m.end() - 1))
    m = re.search(r'[\w$.?!()]*$', text[max(0, op - 200):op])
    c2, idx2, op2 = enclosing_call(text, op - len(m.group(0)))
    if c2 == 'format' and op2 >= 0:
        return max(0, len(call_args(text, op2)) - idx2 - 1)
    return 0


# ---------------------------------------------------------------- names for the numeric ids
ATTRS = {0x7f04011f: 'colorAccent', 0x7f040121: 'colorButtonNormal', 0x7f040123: 'colorControlActivated',
         0x7f040124: 'colorControlHighlight', 0x7f040125: 'colorControlNormal', 0x7f040157: 'colorSwitchThumbNormal'}
for i in range(6):
    ATTRS[0x7f040482 + i] = 'spinnerThemeAttr%d' % (i + 1)
ANIMS = {0x7f01001f: 'enter_from_left', 0x7f010020: 'enter_from_right', 0x7f010021: 'exit_to_right',
         0x7f010022: 'exit_to_left', 0x7f010023: 'hold', 0x7f01002b: 'slide_in', 0x7f01002c: 'slide_out'}
missing = {}
for (t, n) in named:
    if n not in LIB.get(t, set()) and n not in APP.get(t, set()):
        missing.setdefault(t, set()).add(n)
pins, new_numeric = {}, {}
taken = {t: set(LIB.get(t, set())) | set(APP.get(t, set())) | missing.get(t, set()) for t in TYPES.values()}
for v in sorted(numeric):
    t = TYPES[(v >> 16) & 0xff]
    uses = numeric[v]
    name = ATTRS.get(v) or ANIMS.get(v)
    if not name:
        text = SOURCES[uses[0][0]]
        if uses[0][0].endswith('ExerciseHelper.java') and enclosing_function(text, uses[0][1]) == 'getNameResId':
            name = 'nome_ex' + re.findall(r'case\s+(\d+)\s*:', text[:uses[0][1]])[-1]
    if name and name in LIB.get(t, set()) | APP.get(t, set()):
        pins[v] = (t, name)
        continue
    name = name or best_name(uses) or '%s_%x' % (t, v & 0xffff)
    if name in taken[t]:
        k = 2
        while '%s_%d' % (name, k) in taken[t]:
            k += 1
        name = '%s_%d' % (name, k)
    taken[t].add(name)
    pins[v] = (t, name)
    new_numeric.setdefault(t, {})[name] = uses
MENUS = {0x7f0f0000: 'bottom_navigation_menu', 0x7f0f0001: 'bottom_navigation_menu_floating',
         0x7f0f0002: 'bottom_navigation_menu_v2', 0x7f0f0004: 'workout_options_menu', 0x7f0f0007: 'exercise_historic_menu',
         0x7f0f000d: 'workout_exercise_menu', 0x7f0f000e: 'exercise_info_menu', 0x7f0f000f: 'exercise_info_custom_menu'}
STYLES = {0x7f150006: 'ItemWindowAnimation', 0x7f150131: 'SheetDialogTheme', 0x7f150138: 'RoundedBottomSheetDialog',
          0x7f150199: 'WorkoutMenuPopupStyle', 0x7f1501f1: 'LoadingDialogTheme', 0x7f1502a1: 'FilterChipStyle',
          0x7f150340: 'ContentAlertDialogTheme', 0x7f150343: 'TimePickerTheme'}
for table in (MENUS, STYLES):
    for v, name in table.items():
        t = TYPES[(v >> 16) & 0xff]
        old = pins[v][1]
        new_numeric[t][name] = new_numeric[t].pop(old)
        pins[v] = (t, name)


# ---------------------------------------------------------------- texts and values from names
PT = {'inf': 'info', 'titulo': 'title', 'treino': 'workout', 'treinos': 'workouts', 'exercicio': 'exercise',
      'exercicios': 'exercises', 'salvo': 'saved', 'salvar': 'save', 'repouso': 'rest', 'preparando': 'get ready',
      'preparacao': 'preparation', 'excluir': 'delete', 'excluido': 'deleted', 'sem': 'no', 'com': 'with',
      'descricao': 'description', 'conexao': 'connection', 'falha': 'failure', 'compra': 'purchase',
      'termos': 'terms', 'cancele': 'cancel', 'quando': 'whenever', 'quiser': 'you like', 'estatisticas': 'statistics',
      'em': 'in', 'execucao': 'progress', 'digite': 'enter', 'feitas': 'done', 'tempo': 'time', 'mensagem': 'message',
      'finalizar': 'finish', 'finalizado': 'finished', 'dia': 'day', 'dias': 'days', 'semana': 'week',
      'semanas': 'weeks', 'mes': 'month', 'meses': 'months', 'ano': 'year', 'anos': 'years', 'serie': 'set',
      'series': 'sets', 'proxima': 'next', 'proximo': 'next', 'anterior': 'previous', 'continuar': 'continue',
      'voltar': 'back', 'fechar': 'close', 'cancelar': 'cancel', 'sim': 'yes', 'nao': 'no', 'novo': 'new',
      'nova': 'new', 'editar': 'edit', 'adicionar': 'add', 'adicionado': 'added', 'remover': 'remove',
      'removido': 'removed', 'plano': 'plan', 'planos': 'plans', 'ativo': 'active', 'peso': 'weight', 'meu': 'my',
      'minha': 'my', 'altura': 'height', 'musculos': 'muscles', 'musculo': 'muscle', 'musculares': 'muscle',
      'muscular': 'muscle', 'condicao': 'condition', 'fadiga': 'fatigue', 'relatorio': 'report', 'avaliar': 'rate',
      'detalhes': 'details', 'de': 'of', 'do': 'of the', 'da': 'of the', 'e': 'and', 'o': 'the', 'a': 'the',
      'para': 'for', 'por': 'per', 'ou': 'or', 'no': 'in the', 'na': 'in the', 'pergunta': 'question',
      'resposta': 'answer', 'enunciado': 'statement', 'tipo': 'type', 'categoria': 'category', 'secundarios': 'secondary',
      'secundários': 'secondary', 'primarios': 'primary', 'atualizacao': 'update', 'notificacao': 'notification',
      'proposta': 'offer', 'segura': 'secure', 'fim': 'end', 'inicio': 'start', 'iniciar': 'start', 'concluido': 'done',
      'concluir': 'complete', 'carregando': 'loading', 'erro': 'error', 'sucesso': 'success', 'aguarde': 'please wait',
      'equivalente': 'equivalent', 'vezes': 'times', 'vez': 'time', 'carga': 'load', 'cargas': 'loads',
      'repeticoes': 'repetitions', 'tutorial': 'tutorial', 'usuario': 'user', 'conta': 'account', 'senha': 'password',
      'entrar': 'sign in', 'sair': 'sign out', 'gratis': 'free', 'premium': 'premium', 'assinatura': 'subscription',
      'personalizado': 'custom', 'modo': 'mode', 'opcoes': 'options', 'caneleira': 'ankle weight', 'halter': 'dumbbell',
      'barra': 'barbell', 'maquina': 'machine', 'polia': 'cable', 'peito': 'chest', 'costas': 'back',
      'ombros': 'shoulders', 'pernas': 'legs', 'bracos': 'arms', 'abdomen': 'abs', 'gluteos': 'glutes',
      'panturrilha': 'calves', 'antebraco': 'forearm', 'deltoide': 'deltoid', 'posterior': 'rear', 'anterior_': 'front',
      'romboides': 'rhomboids', 'dorsi': 'lats', 'ultimas': 'last', 'costelas': 'ribs', 'lista': 'list',
      'compartilhar': 'share', 'foto': 'photo', 'fotos': 'photos', 'imagem': 'image', 'medidas': 'measurements',
      'medida': 'measurement', 'corpo': 'body', 'gordura': 'fat', 'objetivo': 'goal', 'nivel': 'level',
      'iniciante': 'beginner', 'intermediario': 'intermediate', 'avancado': 'advanced', 'lembrete': 'reminder',
      'lembretes': 'reminders', 'configuracoes': 'settings', 'idioma': 'language', 'sobre': 'about', 'ajuda': 'help',
      'vitalicia': 'lifetime', 'atual': 'current', 'historico': 'history', 'dados': 'data', 'backup': 'backup',
      'sincronizar': 'sync', 'apagar': 'erase', 'confirmar': 'confirm', 'descanso': 'rest', 'cronometro': 'stopwatch',
      'temporizador': 'timer', 'som': 'sound', 'sons': 'sounds', 'vibrar': 'vibrate', 'comentario': 'comment',
      'autor': 'author', 'modelo': 'template', 'montar': 'build', 'escolher': 'choose', 'escolha': 'choose',
      'selecione': 'select', 'selecionar': 'select', 'todos': 'all', 'todas': 'all', 'nenhum': 'none', 'total': 'total'}
UNITS = {'unit_weight_metric': 'kg', 'unit_weight_imperial': 'lb', 'unity_cm': 'cm', 'unity_in': 'in', 'unity_mm': 'mm',
         'unity_percentage': '%%', 'unity_kg': 'kg', 'unity_lb': 'lb', 'min': 'min', 'stat_min': 'min',
         'stat_kcal': 'kcal', 'unit_minutes': 'min', 'unit_reps': 'reps', 'app_name': 'Gym Workout Planner',
         'yes': 'Yes', 'no': 'No', 'ok': 'OK', 'cancel': 'Cancel'}


def words(name):
    out = []
    for w in snake(name).split('_'):
        if w in ('res', 'str', 'string', 'txt', 'tv', 'lbl', 'generator') or not w:
            continue
        out.append(PT.get(w, w))
    return out


def text_of(name, nargs):
    if name in UNITS:
        text = UNITS[name]
    else:
        ws = words(name) or [name]
        text = ' '.join(ws)
        text = text[:1].upper() + text[1:]
    text = text.replace('\\', '\\\\').replace("'", "\\'").replace('"', '\\"').replace('@', '\\@').replace('?', '\\?')
    text = re.sub(r'%(?!%)', '%%', text) if '%%' not in text else text
    for i in range(nargs):
        text += ' %%%d$s' % (i + 1) if i else ': %1$s'
    return text


PALETTE = {'white': 'FFFFFF', 'branco': 'FFFFFF', 'black': '000000', 'red': 'E53935', 'green': '43A047',
           'blue': '1E88E5', 'grey': '9E9E9E', 'gray': '9E9E9E', 'orange': 'FB8C00', 'yellow': 'FDD835',
           'amber': 'FFB300', 'purple': '8E24AA', 'violet': '7E57C2', 'pink': 'D81B60', 'teal': '00897B',
           'cyan': '00ACC1', 'brown': '6D4C41', 'beige': 'F5F0E1', 'aqua': '26C6DA', 'raspberry': 'C2185B',
           'navy': '1A237E', 'gold': 'FFC107', 'platinum': 'E5E4E2', 'steel': '78909C', 'graphite': '3C3C3C',
           'titanium': 'B0BEC5', 'oyster': 'E3DFD3', 'cloud': 'ECEFF1', 'charcoal': '36454F', 'midnight': '1A2340'}


def color_of(name):
    n = snake(name)
    ws = set(n.split('_'))
    hexes = re.findall(r'(?:^|_)([0-9a-f]{6})(?:_|$)', n)
    if hexes:
        return '#' + hexes[0].upper()
    if 'transparent' in ws or n.startswith('md_transparent'):
        return '#00000000'
    if ws & {'text', 'textcolor'} or n.startswith(('text', 'basic_text', 'default_text')) or 'text_color' in n:
        if ws & {'disabled', 'disable', 'tertiary'}:
            return '#9E9E9E'
        if ws & {'secondary', 'secundary'}:
            return '#616161'
        if ws & {'on', 'white'}:
            return '#FFFFFF'
        return '#212121'
    for w in sorted(ws):
        if w in PALETTE or w.rstrip('s') in PALETTE:
            base = PALETTE.get(w) or PALETTE[w.rstrip('s')]
            r, g, b = (int(base[i:i + 2], 16) for i in (0, 2, 4))
            if ws & {'dark', 'darker'} or re.search(r'_(7|8|9)00', n):
                r, g, b = (int(c * 0.7) for c in (r, g, b))
            elif ws & {'light', 'lighter', 'clean'} or re.search(r'_(50|100|200)(_|$)', n):
                r, g, b = (int(c + (255 - c) * 0.6) for c in (r, g, b))
            alpha = 'FF'
            m = re.search(r'_(\d\d)$', n)
            if (ws & {'alpha', 'opac', 'opace50'} or 'opac' in n) and m:
                alpha = '%02X' % int(int(m.group(1)) * 255 / 100)
            elif ws & {'alpha'} or 'opac' in n.lower():
                alpha = '80'
            return '#%s%02X%02X%02X' % (alpha, r, g, b)
    if ws & {'divider', 'stroke', 'outline', 'underline', 'line'}:
        return '#E0E0E0'
    if ws & {'on'}:
        return '#FFFFFF'
    if ws & {'background', 'bg', 'surface', 'window', 'card', 'sheet', 'dialog', 'canvas', 'container', 'neutral'}:
        return '#F5F5F5' if 'alternative' in ws or 'neutral' in ws else '#FFFFFF'
    if ws & {'primary', 'main', 'brand', 'theme', 'app', 'action', 'bar', 'navbar', 'status', 'actionbar'}:
        return '#1565C0' if ws & {'dark', 'variant', 'status', 'strong'} else '#1E88E5'
    if ws & {'accent', 'secondary', 'highlight', 'selected', 'active'}:
        return '#FF6F00'
    if ws & {'disabled', 'unselected', 'inactive'}:
        return '#BDBDBD'
    h = int(hashlib.md5(n.encode()).hexdigest()[:6], 16)
    hue = (h % 360) / 360.0
    import colorsys
    r, g, b = colorsys.hls_to_rgb(hue, 0.5, 0.6)
    return '#%02X%02X%02X' % (int(r * 255), int(g * 255), int(b * 255))


def dimen_of(name):
    m = re.search(r'(\d+)(?:dp)?$', name)
    if 'radius' in name:
        return '12dp'
    if 'elevation' in name:
        return (m.group(1) if m else '4') + 'dp'
    if 'height' in name or 'peak' in name:
        return '320dp' if 'full' in name or 'max' in name else '200dp'
    if 'width' in name:
        return '168dp' if 'max' in name else '96dp'
    if m and int(m.group(1)) < 100:
        return m.group(1) + 'dp'
    return '16dp' if 'margin' in name or 'padding' in name or 'offset' in name or 'visible' in name else '8dp'
